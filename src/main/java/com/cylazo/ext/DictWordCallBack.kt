/*
 * Applies a successful dictionary lookup to an open popup binding. It publishes the results
 * through ObjectRef holders shared with the caller: the whole DictWord, plus its text, translation
 * and pinyin, each falling back to the defaults given at construction. The collect icon, labels,
 * play view, write view and user config are then refreshed from the word.
 */
package com.cylazo.ext

import android.view.View
import app.binding2.PopWordBinding
import com.cylazo.api.HttpCallBack
import com.cylazo.model.DictWord
import kotlin.jvm.internal.Ref
import ui.ViewUtils

class DictWordCallBack(
    private val wordRef: Ref.ObjectRef<DictWord?>,
    private val binding: PopWordBinding,
    private val textRef: Ref.ObjectRef<String>,
    private val defaultText: String,
    private val translationRef: Ref.ObjectRef<String?>,
    private val defaultTranslation: String?,
    private val pinyinRef: Ref.ObjectRef<String>,
    private val defaultPinyin: String,
    private val view: View
) : HttpCallBack<Any?>() {

    override fun success(o: Any?) {
        val word = o as DictWord
        wordRef.element = word
        val wordItem = word.word
        DictWordHelper.setCollectIcon(wordItem, binding.dictCollectView)
        // If word.word is null, all three refs take their constructor defaults.
        textRef.element = word.word?.text ?: defaultText
        translationRef.element = word.word?.translation?.text ?: defaultTranslation
        pinyinRef.element = word.word?.pinyin ?: defaultPinyin

        // The labels read back from the refs, so the views and the caller see the same values.
        binding.dictWordTr.text = translationRef.element
        binding.dictWordPinyin.text = pinyinRef.element
        binding.dictWordText.text = textRef.element

        val dictPlayView = binding.dictPlayView
        if (word.word?.audio.isNullOrEmpty()) dictPlayView.visibility = View.GONE else ViewUtils.show(dictPlayView)
        // With no audio the play view is hidden, and an empty path is set.
        binding.dictPlayView.mPath = word.word?.audio.orEmpty()

        DictWordHelper.bindWriteView(binding, word.word, view)
        // When word.word is null, the id string passed is "null".
        DictWordHelper.loadUserConfig(binding, word.word?.id.toString())
    }
}
