/*
 * Handles two sort-exercise callbacks, chosen by mode. Mode 0 takes a Boolean answer result, sets
 * the button layout state and schedules a follow-up task. Any other mode takes the clicked option
 * View and moves the matching model item into or out of owner.exerciseItems.
 */
package com.cylazo.course.template

import com.cylazo.ext.runDelayed
import android.view.View
import app.binding2.SortTktWordOptionBinding
import com.cylazo.R

// Sort-template handler: mode 0 shows the answer result, any other mode handles a click on an option.
class ExerciseSortHandler(
    val owner: SortTktExercise,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val isCorrect = p1 as Boolean
                if (isCorrect) {
                    owner.binding.exerciseBtnLayout.updateState(1)
                } else {
                    owner.binding.exerciseBtnLayout.updateState(3)
                }
                // The follow-up task runs 300 ms later, after the new button state has been set.
                owner.runDelayed(300L, TemplateTask(owner, 3))
            }
            else -> {
        val itemView = p1 as View
        // Option clicks do nothing once owner.isReady is true.
        if (!owner.isReady) {
            val option = itemView.tag
            // The holder is found by comparing its tag under tkt_options_value_index with the
            // clicked view's tag.
            val find = owner.binding.optionFlowLayout.items.firstOrNull {
                it.itemView.getTag(R.id.tkt_options_value_index) == option
            }
            find?.let { viewHolder ->
                val viewItem = SortTktWordOptionBinding.bind(viewHolder.itemView)
                viewHolder.setVisible(viewItem.item, false)
                viewItem.item.setBackgroundResource(R.drawable.bg_grid_default)
                for (item in owner.model.items) {
                    // Only an Int tag can match an item index, and the loop stops at the first
                    // match.
                    if ((option is Int) && (item.index == option)) {
                        if (viewHolder.visible) {
                            owner.exerciseItems.add(item)
                            owner.applyColorToLayout(viewItem.sortTktOptionPinyinView, R.color.dy_txt_check, viewHolder.visible)
                        } else {
                            owner.exerciseItems.remove(item)
                            owner.applyColorToLayout(viewItem.sortTktOptionPinyinView, R.color.dy_txt_l1, viewHolder.visible)
                        }
                        break
                    }
                }
            }
            // These run for every click while not ready, even when no holder matched.
            owner.buildDragWords()
            owner.refreshBottomButton()
        }
    }
}
}
}
