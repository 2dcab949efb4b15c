package com.cylazo.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.binding2.TranslationBinding

/**
 * Translation panel of an exercise: one line per translated text, with the language name above.
 */
class TranslationLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding = TranslationBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTranslations(lang: String?, lines: List<String?>?) {
        binding.translationLang.text = lang
        binding.translationLangLayout.visibility = if (lang.isNullOrEmpty()) GONE else VISIBLE
        binding.translationList.removeAllViews()
        lines?.filterNotNull()?.forEach { line ->
            binding.translationList.addView(TextView(context).apply { text = line })
        }
        binding.translationLoading.visibility = GONE
        binding.translationContent.visibility = VISIBLE
    }

    fun setTrContentGravity(gravity: Int) {
        binding.translationList.gravity = gravity
    }

    /** The translations shown, empty until the panel was filled. */
    val contentData = ArrayList<String>()

    /**
     * Fills the panel with the translations of texts (trs, in the same order) and shows it;
     * callback gets whether there is a translation to show.
     */
    fun setData(texts: List<String?>?, trs: List<String?>?, callback: (Boolean) -> Any?) {
        contentData.clear()
        trs?.let { contentData.addAll(it.filterNotNull()) }
        setTranslations(null, contentData)
        visibility = if (contentData.isEmpty()) GONE else VISIBLE
        callback(contentData.isNotEmpty())
    }

    fun bindTranslation(texts: List<String>?, trs: List<String>?, callback: (Boolean) -> Any?) = setData(texts, trs, callback)

    fun setTranslationData(texts: List<String>?, trs: List<String>?, callback: (Boolean) -> Any?) = setData(texts, trs, callback)

    fun setAnswers(texts: List<String>?, trs: List<String>?, callback: (Boolean) -> Any?) = setData(texts, trs, callback)

    fun showAnswers(texts: List<String>?, trs: List<String>?, callback: (Boolean) -> Any?) = setData(texts, trs, callback)

    fun showTranslation(texts: List<String>?, trs: List<String>?, callback: (Boolean) -> Any?) = setData(texts, trs, callback)

    fun showTranslation(texts: List<String>?, trs: List<String>?) = setData(texts, trs) { }

    /** items: the lines as the exercise config gives them; trs their translations. */
    fun showTranslations(items: List<Any?>?, trs: List<String?>?, callback: (Boolean) -> Any?) =
        setData(items?.map { it?.toString() }, trs, callback)
}
