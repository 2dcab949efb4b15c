/*
 * Handles taps on the cells of the pinyin chart that PinyinChartAdapter builds. A tap on a header
 * in the top row or left column sets that column or row as the adapter's selection and clears the
 * other axis. It then asks the panel to refresh, so onBindCell re-highlights the cells, and plays
 * the header's audio. A tap on any other cell with text logs an analytics event and opens a
 * centred dialog. If the model has sub-items, the dialog steps through them; otherwise it shows
 * one syllable, with arrows that move through the same column. Both dialogs use the same size and
 * are shown only while the host activity is alive.
 */
package pinyin.chart

import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.datastore.preferences.AnalyticsTracker
import app.binding2.DialogPinyinItemBinding
import com.jalvemex.library.base.BaseActivity
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.BaseAudioActivity
import com.cylazo.model.PinYinTableModel
import com.cylazo.util.DialogUtil
import com.cylazo.util.ItemStepClickListener
import com.cylazo.util.PinYinWindowClickListener
import kotlin.jvm.internal.Ref
import media.AudioActionListener
import ui.hide as gone
import ui.hide
import ui.show

class PinyinCellClickListener(
    val row: Int,
    val column: Int,
    val adapter: PinyinChartAdapter,
    val model: PinYinTableModel
) : View.OnClickListener {

    /**
     * The when takes the first branch that matches. Cell (0,0) matches neither header branch, so
     * it is handled like an ordinary cell and opens a dialog only if its text is non-empty.
     */
    override fun onClick(v: View?) {
        val tablePanel = adapter.panel
        val context = adapter.context
        when {
            // 点击顶部标题（第一行），选中该列并播放音频
            row == 0 && column != 0 -> {
                // A selection of -1 matches no index, so after the refresh only the cells in this
                // column are highlighted.
                adapter.selectedRow = -1
                adapter.selectedColumn = column
                tablePanel.refresh()
                // The adapter's context must be a BaseAudioActivity for this cast to succeed. With
                // empty audio nothing plays, but the selection still changes.
                if (!TextUtils.isEmpty(model.audio)) {
                    (context as BaseAudioActivity).playAudio(model.audio, false)
                }
            }
            // 点击左侧标题（第一列），选中该行并播放音频
            column == 0 && row != 0 -> {
                adapter.selectedColumn = -1
                adapter.selectedRow = row
                tablePanel.refresh()
                if (!TextUtils.isEmpty(model.audio)) {
                    (context as BaseAudioActivity).playAudio(model.audio, false)
                }
            }
            // 点击有效 Pinyin 单元格，显示详情弹窗或多音选择
            !TextUtils.isEmpty(model.text) -> {
                AnalyticsTracker.logEvent(context, "pinyinChart_click_pinyin")
                val pinyinItems = model.item?.items
                // A null item or an empty items list falls through to the single-syllable branch
                // below.
                if (!pinyinItems.isNullOrEmpty()) {
                    // 多音选择
                    val polyphoneBinding = DialogPinyinItemBinding.inflate(LayoutInflater.from(context), null, false)
                    val dialog = Dialog(context)

                    // The dialog is four fifths of the screen width, with height in a 235:299
                    // ratio using integer arithmetic. For example, a 1080-pixel screen gives 864
                    // wide and 864*235/299 = 679 high.
                    val windowWidth = App.screenWidth * 4 / 5
                    // The index starts at 0. The same IntRef instance goes to the first bind and
                    // to both arrow listeners, so a change either listener makes to the index is
                    // seen by the other.
                    val index = Ref.IntRef()
                    DialogUtil.bindPolyphoneItem(polyphoneBinding, pinyinItems, index.element)

                    // The left and right listeners get the same three objects in a different
                    // argument order; that order is the only difference between them here.
                    polyphoneBinding.pinyinItemLeft.setOnClickListener(
                        ItemStepClickListener(index, polyphoneBinding, pinyinItems)
                    )
                    polyphoneBinding.pinyinItemRight.setOnClickListener(
                        ItemStepClickListener(index, pinyinItems, polyphoneBinding)
                    )

                    DialogUtil.setupDialogWindow(
                        context, dialog, polyphoneBinding.root,
                        R.style.anim_center, windowWidth,
                        windowWidth * 235 / 299, Gravity.CENTER, true
                    )

                    // If the context is not a BaseActivity, or the activity is finishing or
                    // destroyed, the dialog is built but never shown.
                    val act = context as? BaseActivity
                    if (act != null && !act.isFinishing && !act.isDestroyed) {
                        dialog.show()
                    }
                } else {
                    // 单音节展示
                    val itemsList = adapter.items
                    val itemBinding = DialogPinyinItemBinding.inflate(LayoutInflater.from(context), null, false)
                    val dialog = Dialog(context)

                    val windowWidth = App.screenWidth * 4 / 5
                    // The tapped cell is read again from adapter.items at (row, column) instead of
                    // using model.
                    val cellModel = itemsList[row][column]
                    itemBinding.pinyinItemContent.text = cellModel.text

                    // leftIndex starts at the tapped row and is shared by both arrow listeners, so
                    // a row change made by either one is seen by the other.
                    val leftIndex = Ref.IntRef()
                    leftIndex.element = row
                    // A -1 result hides the matching arrow. nextILeft controls the right arrow and
                    // nextIRight controls the left arrow.
                    val nextILeft = DialogUtil.findNextNonEmptyRow(row, column, itemsList)
                    val nextIRight = DialogUtil.findPrevNonEmptyRow(leftIndex.element, column, itemsList)

                    // Without audio on the cell's item, the play button is hidden. Otherwise its
                    // path is set from that audio before it is shown and given its listener.
                    if (cellModel.item?.audio.isNullOrEmpty()) {
                        itemBinding.pinyinItemPlay.hide()
                    } else {
                        itemBinding.pinyinItemPlay.mPath = cellModel.item?.audio.toString()
                        itemBinding.pinyinItemPlay.fromUser2 = false
                        itemBinding.pinyinItemPlay.show()
                        itemBinding.pinyinItemPlay.setOnActionListener(AudioActionListener(context, 6, false))
                    }

                    if (nextILeft != -1) itemBinding.pinyinItemRight.show() else itemBinding.pinyinItemRight.gone()
                    if (nextIRight != -1) itemBinding.pinyinItemLeft.show() else itemBinding.pinyinItemLeft.gone()

                    // The last argument tells the two arrows apart: 0 for the left arrow, 1 for
                    // the right.
                    itemBinding.pinyinItemLeft.setOnClickListener(
                        PinYinWindowClickListener(leftIndex, context, column, itemsList, itemBinding, 0)
                    )
                    itemBinding.pinyinItemRight.setOnClickListener(
                        PinYinWindowClickListener(leftIndex, context, column, itemsList, itemBinding, 1)
                    )

                    DialogUtil.setupDialogWindow(
                        context, dialog, itemBinding.root,
                        R.style.anim_center, windowWidth,
                        windowWidth * 235 / 299, Gravity.CENTER, true
                    )

                    val act = context as? BaseActivity
                    if (act != null && !act.isFinishing && !act.isDestroyed) {
                        dialog.show()
                    }
                }
            }
        }
    }
}
