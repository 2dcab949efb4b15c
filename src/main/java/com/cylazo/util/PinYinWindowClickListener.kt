/*
 * Click listener for the arrows of the pinyin detail popup. It moves a shared row index up or down
 * the pinyin table while keeping the column fixed, then refreshes the arrows, the text and the
 * audio button. Rows are found with DialogUtil.findPrevNonEmptyRow and findNextNonEmptyRow, and a
 * result of -1 is treated as no row. Both branches run the same steps and differ only in direction
 * and in the logged event name.
 */
package com.cylazo.util

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.datastore.preferences.AnalyticsTracker
import app.binding2.DialogPinyinItemBinding
import com.cylazo.model.PinYinTableModel
import kotlin.jvm.internal.Ref
import ui.hide as gone
import ui.makeInvisible as invisible
import ui.show as visible

class PinYinWindowClickListener(
    private val index: Ref.IntRef,
    private val context: Context,
    private val position: Int,
    private val pinyinRows: List<List<PinYinTableModel>>,
    private val binding: DialogPinyinItemBinding,
    private val mode: Int
) : View.OnClickListener {

    // mode 0 moves to the previous row, any other mode to the next one
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // An index of -1 means no row is current, so the click does nothing.
                if (index.element != -1) {
                    AnalyticsTracker.logEvent(context, "pinyinChart_click_pinyin_window_last")
                    // The index is moved first, and both arrow lookups below start from the new
                    // index. As a result, each arrow shows only if another row exists beyond the
                    // one just reached.
                    index.element = DialogUtil.findPrevNonEmptyRow(index.element, position, pinyinRows)
                    val prevIndex = DialogUtil.findPrevNonEmptyRow(index.element, position, pinyinRows)
                    val nextIndex = DialogUtil.findNextNonEmptyRow(index.element, position, pinyinRows)
                    if (prevIndex != -1) {
                        binding.pinyinItemLeft.visible()
                    } else {
                        binding.pinyinItemLeft.invisible()
                    }
                    if (nextIndex != -1) {
                        binding.pinyinItemRight.visible()
                    } else {
                        binding.pinyinItemRight.invisible()
                    }
                    // If no row was found, the arrows are still updated but the content keeps
                    // showing the earlier cell. Later clicks are ignored because the index is now
                    // -1.
                    if (index.element == -1) return
                    val row = pinyinRows[index.element] as List<PinYinTableModel>
                    // position is the column, so the model is the cell in the new row under the
                    // same column.
                    val model = row[position]
                    binding.pinyinItemContent.text = model.text
                    // The play button gets the audio path and is shown only when the cell has an
                    // item with non-empty audio. Otherwise it is hidden.
                    if (model.item != null && !TextUtils.isEmpty(model.item?.audio)) {
                        binding.pinyinItemPlay.mPath = model.item?.audio.toString()
                        binding.pinyinItemPlay.setFromUser2(false)
                        binding.pinyinItemPlay.visible()
                    } else {
                        binding.pinyinItemPlay.gone()
                    }
                }
            }
            else -> {
                if (index.element != -1) {
                    AnalyticsTracker.logEvent(context, "pinyinChart_click_pinyin_window_next")
                    index.element = DialogUtil.findNextNonEmptyRow(index.element, position, pinyinRows)
                    val nextIndex = DialogUtil.findNextNonEmptyRow(index.element, position, pinyinRows)
                    val prevIndex = DialogUtil.findPrevNonEmptyRow(index.element, position, pinyinRows)
                    if (prevIndex != -1) {
                        binding.pinyinItemLeft.visible()
                    } else {
                        binding.pinyinItemLeft.invisible()
                    }
                    if (nextIndex != -1) {
                        binding.pinyinItemRight.visible()
                    } else {
                        binding.pinyinItemRight.invisible()
                    }
                    if (index.element == -1) return
                    val row = pinyinRows[index.element] as List<PinYinTableModel>
                    val model = row[position]
                    binding.pinyinItemContent.text = model.text
                    if (model.item != null && !TextUtils.isEmpty(model.item?.audio)) {
                        binding.pinyinItemPlay.mPath = model.item?.audio.toString()
                        binding.pinyinItemPlay.setFromUser2(false)
                        binding.pinyinItemPlay.visible()
                    } else {
                        binding.pinyinItemPlay.gone()
                    }
                }
            }
        }
    }
}
