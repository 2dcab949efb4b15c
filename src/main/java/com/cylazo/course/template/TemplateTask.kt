/*
 * Runs one of four steps on a sort-order exercise, chosen by type. Type 0 resets the input box and
 * every word option's style, then rebuilds the drag words and the bottom button. Type 1 clears
 * initialized, 2 posts NextEvent(0) to move on, and any other type shows the analysis area.
 */
package com.cylazo.course.template

import app.binding2.LayoutSortTktBinding
import app.binding2.SortTktWordOptionBinding
import com.cylazo.R
import com.cylazo.event.NextEvent
import com.cylazo.ext.postEventFromView
import app.ui3.setTextColorRes

/** 按 type 执行的排序题任务。 */
class TemplateTask(
    private val owner: SortTktExercise,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            // 恢复输入框配色与候选样式，并重建排序词区域。
            0 -> {
                val b = owner.binding as LayoutSortTktBinding
                b.inputTextView.setTextColorRes(R.color.dy_txt_l1)
                b.inputTextView.setBackgroundResource(R.drawable.sort_tkt_layout_input)
                // Each option's item is hidden and returned to the default background and text
                // colour.
                b.optionFlowLayout.items.forEach { fi ->
                    val oi = SortTktWordOptionBinding.bind(fi.itemView)
                    fi.setVisible(oi.item, false)
                    oi.item.setBackgroundResource(R.drawable.bg_grid_default)
                    owner.applyColorToLayout(
                        oi.sortTktOptionPinyinView, R.color.dy_txt_l1, false)
                }

                // The model's items leave exerciseItems before buildDragWords runs, so the rebuild
                // starts without them.
                owner.model.items.forEach { owner.exerciseItems.remove(it) }
                owner.buildDragWords()

                // 刷新底部按钮
                owner.refreshBottomButton()
                return
            }
            1 -> { owner.initialized = false; return }
            // 通知外层进入下一题。
            2 -> { owner.postEventFromView(NextEvent(0)); return }
            // 展示解析区域。
            else -> {
                (owner.binding as LayoutSortTktBinding).analyzeLayout.setAnalysisShown(true)
                return
            }
        }
    }

}
