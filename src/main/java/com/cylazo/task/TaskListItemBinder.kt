/*
 * Binds one list row for one of two screens, chosen by index: 0 binds a QuestModel into a task
 * center row, and any other index binds a TaskDetailItem into a task detail row. p1 is the row's
 * view binding and p2 is its item. Both, and contextRef as well, are cast to the types that index
 * expects, so pairing the wrong index with an adapter throws ClassCastException.
 */
package com.cylazo.task

import com.cylazo.ailesson.view.LessonClickHandler
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.ext.loadImage
import com.cylazo.model.QuestModel
import com.cylazo.model.TaskDetailItem
import com.cylazo.util.AppSettings
import app.binding2.TaskCenterItemBinding
import app.binding2.TaskItemBinding
import app.ui3.setTextOrHide as applyText
import ui.hide
import ui.setBackgroundCornersColor
import ui.show
import util.DensityUtils

/**
 * simpleListAdapter 的列表项绑定：
 *   index 0 = 任务中心的 QuestModel 项（TaskCenterItemBinding）
 *   其他   = 任务详情的 TaskDetailItem 项（TaskItemBinding）
 */
class TaskListItemBinder(
    val contextRef: CylaZoBaseActivity,
    val index: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (index) {
            0 -> {
                val activity = contextRef as TaskCenterActivity
                val binding = p1 as TaskCenterItemBinding
                val item = p2 as QuestModel
                binding.apply {
                    boxTitleView.text = item.title ?: ""

                    val bg = if (AppSettings.isNightMode()) "#303132" else "#FFFFFF"
                    boxLayout.setBackgroundCornersColor(
                        DensityUtils.dpToPx(activity, 13),
                        bg
                    )
                    boxView.loadImage(item.icon, 0, 0)
                    // The seek bar is disabled so it only displays progress and cannot be dragged.
                    seekBar.isEnabled = false
                    val total = item.total_num ?: 0
                    val progress = item.finished_num ?: 0
                    // Progress is a whole percentage from integer division, guarded against a zero
                    // total. For example, 3 of 8 finished gives 300 / 8 = 37.
                    if (total > 0) {
                        seekBar.progress = (progress * 100) / total
                    } else {
                        seekBar.progress = 0
                    }
                    percentView.text = "$progress/$total"

                    tagView.show()

                    // The listener captures this row's finished count and item, so each rebind
                    // replaces it with a listener for the current item.
                    root.setOnClickListener(
                        TaskMenuClickListener(
                            progress,
                            item,
                            activity
                        )
                    )
                }
            }
            else -> {
                val activity = contextRef as TaskDetailActivity
                val binding = p1 as TaskItemBinding
                val item = p2 as TaskDetailItem
                binding.apply {
                    root.setOnClickListener(
                        LessonClickHandler(
                            14,
                            activity,
                            item
                        )
                    )
                    itemIconView.loadImage(item.image, 0, 0)
                    itemTextView.text = item.title ?: ""
                    val isOver = item.is_over
                    // Any is_over value other than 1 counts as unfinished and shows over_num/num,
                    // for example "2/5".
                    if (isOver != 1) {
                        itemFinishedView.hide()
                        itemTaskView.applyText("${item.over_num}/${item.num}")
                    } else {
                        itemFinishedView.show()
                        itemTaskView.hide()
                    }
                }
            }
        }
    }
}
