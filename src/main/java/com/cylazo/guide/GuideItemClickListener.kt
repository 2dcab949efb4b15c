/*
 * Click listener for two selectable lists, fixed to type 0 or type 1 by whichever constructor is
 * used. Type 0 forwards a plan item click to GuideLevelActivity.onPlanClick. Type 1 handles a
 * study-time row in GuideStudyTimeActivity: it stores the chosen label's name and restyles the
 * rows so that only the clicked one looks selected.
 */
package com.cylazo.guide

import android.view.View
import com.cylazo.R
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.Label
import app.binding2.ItemGuidePlanBinding
import app.binding2.StudyTimeBinding as LayoutStudyTimeBinding
import ui.ViewUtils
import java.util.ArrayList

class GuideItemClickListener : View.OnClickListener {

    private var type: Int

    private val target: CylaZoBaseActivity
    private val items: ArrayList<*>
    private var holder: Any?
    private val index: Int
    private var item: Any?

    constructor(target: GuideLevelActivity, items: ArrayList<*>, holder: ItemGuidePlanBinding, index: Int, item: Label) {
        type = 0
        this.target = target
        this.items = items
        this.holder = holder
        this.index = index
        this.item = item
    }

    constructor(target: GuideStudyTimeActivity, items: ArrayList<*>, index: Int, holder: ArrayList<*>, item: LayoutStudyTimeBinding) {
        // Here holder is the shared list of all row bindings and item is this row's own binding;
        // index points into items, the list of labels.
        type = 1
        this.target = target
        this.items = items
        this.index = index
        this.holder = holder
        this.item = item
    }

    override fun onClick(view: View) {
        when(type) {
            0 -> {
                (target as GuideLevelActivity).onPlanClick(items, holder as ItemGuidePlanBinding, index, item as Label, view)
            }
            else -> {
                val activity = target as GuideStudyTimeActivity
                val adapter = holder as ArrayList<LayoutStudyTimeBinding>
                val selected = item as LayoutStudyTimeBinding
                // A null label name is stored as empty.
                activity.selectedTime = (items[index] as Label).name ?: ""
                // All rows are reset to the default look before the clicked row is styled as
                // selected, so after each click only that row appears selected.
                adapter.forEach {
                    ViewUtils.setTextColorRes(it.value, R.color.white)
                    it.icon.setImageResource(R.mipmap.checked_no)
                    it.value.setBackgroundResource(R.drawable.guide_study_box_default)
                }
                ViewUtils.setTextColorRes(selected.value, R.color.theme)
                selected.icon.setImageResource(R.mipmap.checked_yes)
                selected.value.setBackgroundResource(R.drawable.guide_study_box_select)
            }
        }
    }
}
