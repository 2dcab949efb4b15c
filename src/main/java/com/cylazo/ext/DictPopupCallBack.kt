/*
 * Handles a dictionary lookup. On success it dismisses the popup held in the pair's second slot
 * and opens a new one for the returned word through DictWordHelper.showDictWord. It then stores
 * the new PopupConfig in the shared ObjectRef so the caller can reach it. On failure it hides the
 * loading view in the given binding and shows the empty-state view.
 */
package com.cylazo.ext

import android.view.View
import anim.PopupConfig
import app.binding2.PopWordBinding
import com.cylazo.api.HttpCallBack
import com.cylazo.course.view.PinYinData
import com.cylazo.model.DictWord
import kotlin.Pair
import kotlin.jvm.internal.Ref
import ui.ViewUtils

class DictPopupCallBack(
    private val popupPair: Pair<Any?, Any?>,
    private val resultRef: Ref.ObjectRef<PopupConfig?>,
    private val query: String,
    private val anchor: View,
    private val source: String,
    private val tag: String,
    private val sense: String?,
    private val item: PinYinData?,
    private val showPinyin: Boolean,
    private val binding: PopWordBinding
) : HttpCallBack<Any?>() {

    override fun success(o: Any?) {
        val word = o as DictWord
        (popupPair.second as PopupConfig?)?.popupWindow?.dismiss()
        // Pinyin falls back to an empty string when the word has none; isPinyin is passed as false
        // and the final argument as null.
        val result = DictWordHelper.showDictWord(
            query,
            word,
            word.word?.translation?.text,
            anchor,
            source,
            word.word?.pinyin ?: "",
            tag,
            sense,
            item,
            false,
            showPinyin,
            null
        )
        // Only the popup config from the returned pair is kept.
        resultRef.element = result.second
    }

    override fun error(code: Int, msg: String) {
        ViewUtils.hide(binding.dictWordLoadingView)
        ViewUtils.show(binding.dictWordEmpty)
    }
}
