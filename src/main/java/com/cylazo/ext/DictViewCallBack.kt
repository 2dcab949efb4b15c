/*
 * Fills a new dictionary popup after a lookup for a pinyin item. The old popup from the pair is
 * dismissed, showDictWord builds a replacement, and the binding it returns is filled directly from
 * the DictWord. Word text and pinyin fall back to the item's own values. When no translation
 * arrives, the empty-state view is shown instead. Errors update the binding passed in at
 * construction.
 */
package com.cylazo.ext

import android.view.View
import anim.PopupConfig
import app.binding2.PopWordBinding
import com.cylazo.api.HttpCallBack
import com.cylazo.course.view.PinYinData
import com.cylazo.model.DictWord
import kotlin.Pair
import ui.ViewUtils

class DictViewCallBack(
    private val popupPair: Pair<Any?, Any?>,
    private val query: String?,
    private val anchor: View,
    private val item: PinYinData,
    private val source: String?,
    private val binding: PopWordBinding
) : HttpCallBack<Any?>() {

    override fun success(o: Any?) {
        val dictWord = o as DictWord
        var pinyinText: String? = item.pinyin
        (popupPair.second as PopupConfig?)?.popupWindow?.dismiss()
        val result = DictWordHelper.showDictWord(
            query,
            dictWord,
            dictWord.word?.translation?.text ?: "",
            anchor,
            item.text,
            pinyinText ?: "",
            "",
            null,
            item,
            isPinyin = false,
            showPinyin = true,
            source = source
        )
        // success fills this returned binding; the constructor's binding is used only by error.
        val bindingResult = result.first as PopWordBinding
        ViewUtils.hide(bindingResult.dictWordLoadingView)
        val translationText = dictWord.word?.translation?.text
        // A null or empty translation counts as missing, so an empty string shows dictWordEmpty
        // and skips the word layout.
        if (!translationText.isNullOrEmpty()) {
            ViewUtils.show(bindingResult.dictWordLayout)
            bindingResult.dictWordTr.text = dictWord.word?.translation?.text ?: ""
            bindingResult.dictWordText.text = dictWord.word?.text ?: item.text
            bindingResult.dictWordPinyin.text = dictWord.word?.pinyin ?: pinyinText ?: ""
            // The play view is visible only for a non-empty audio path, and mPath is set to ""
            // when there is none.
            ViewUtils.setVisible(bindingResult.dictPlayView, !dictWord.word?.audio.isNullOrEmpty())
            bindingResult.dictPlayView.mPath = dictWord.word?.audio ?: ""
        } else {
            ViewUtils.show(bindingResult.dictWordEmpty)
        }
    }

    override fun error(code: Int, msg: String) {
        ViewUtils.hide(binding.dictWordLoadingView)
        ViewUtils.show(binding.dictWordEmpty)
    }
}
