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
        this.gravity = gravity
    }

    /** The gravity of each translated line (as setTrContentGravity sets it). */
    var gravity: Int = android.view.Gravity.START

    /** How many translations have loaded into the panel. */
    var count = 0

    /** The line being translated (reset to 0 when the language changes). */
    var index = 0

    /** Told whether a translation is on screen (true) or failed (false). */
    var callback: ((Boolean) -> Any?)? = null

    /** The Chinese texts the panel shows the translations of. */
    private val sourceTexts = ArrayList<String>()

    /**
     * Translates the panel's texts into lang: the loading shows until SwitchedHttpCallBack 13 fills
     * the lines (or shows the error).
     */
    fun translateTexts(texts: List<String>, lang: String) {
        sourceTexts.clear()
        sourceTexts.addAll(texts)
        translate(lang)
    }

    fun translate(lang: String) {
        if (sourceTexts.isEmpty()) return
        binding.translationContent.visibility = GONE
        binding.translationLoading.visibility = VISIBLE
        binding.translationLoading.isClickable = false
        com.cylazo.api.BasisApi.translateText(ArrayList(sourceTexts), lang, com.cylazo.ai.SwitchedHttpCallBack(this, null, context))
    }

    /** The translations shown, empty until the panel was filled. */
    val contentData = ArrayList<String>()

    /**
     * Fills the panel with the translations of texts (trs, in the same order) and shows it;
     * callback gets whether there is a translation to show.
     */
    fun setData(texts: List<String?>?, trs: List<String?>?, callback: (Boolean) -> Any?) {
        this.callback = callback
        sourceTexts.clear()
        texts?.let { sourceTexts.addAll(it.filterNotNull()) }
        contentData.clear()
        trs?.let { contentData.addAll(it.filterNotNull()) }
        setTranslations(null, contentData)
        visibility = if (contentData.isEmpty()) GONE else VISIBLE
        callback(contentData.isNotEmpty())
    }

    fun bindTranslation(texts: List<String>?, trs: List<String>?, callback: (Boolean) -> Any?) = setData(texts, trs, callback)

    /** The same, as the choice template's translation setup (Java) binds its sections. */
    fun bind(texts: List<String?>?, trs: List<String?>?, callback: (Boolean) -> Any?) = setData(texts, trs, callback)

    fun setTranslationData(texts: List<String>?, trs: List<String>?, callback: (Boolean) -> Any?) = setData(texts, trs, callback)

    fun setAnswers(texts: List<String>?, trs: List<String>?, callback: (Boolean) -> Any?) = setData(texts, trs, callback)

    fun showAnswers(texts: List<String>?, trs: List<String>?, callback: (Boolean) -> Any?) = setData(texts, trs, callback)

    fun showTranslation(texts: List<String>?, trs: List<String>?, callback: (Boolean) -> Any?) = setData(texts, trs, callback)

    fun showTranslation(texts: List<String>?, trs: List<String>?) = setData(texts, trs) { }

    /** items: the lines as the exercise config gives them; trs their translations. */
    fun showTranslations(items: List<Any?>?, trs: List<String?>?, callback: (Boolean) -> Any?) =
        setData(items?.map { it?.toString() }, trs, callback)
}
