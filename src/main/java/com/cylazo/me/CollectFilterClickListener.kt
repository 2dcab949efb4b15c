/*
 * Handles taps on a collection filter entry. Action 0 hands the item to the activity's type
 * selection. Any other action closes the level panel and, only if a different level was tapped,
 * stores it, updates the label, resets paging to page 1 and reloads.
 */
package com.cylazo.me

import android.view.View
import com.cylazo.model.CollectFilterItem
import ui.ViewUtils

class CollectFilterClickListener(
    val activity: CollectMainActivity,
    val item: CollectFilterItem,
    val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> activity.selectType(item)
            else -> {
                ViewUtils.gone(activity.binding().levelSelectLayout)
                // Tapping the level that is already selected only hides the panel, so no request
                // is made.
                if (activity.selectedLevel != item.hsk_level) {
                    activity.selectedLevel = item.hsk_level?:""
                    activity.binding().selectLabelView.text =
                        (item.label?:"")

                    activity.levelAdapter.notifyDataSetChanged()
                    activity.hasMore = false
                    activity.page = 1
                    activity.loadData()
                }
            }
        }
    }

}
