/*
 * Binds each Label in models to a study-plan row showing its label, adds a recommendation badge to
 * rows whose name contains "/5", and keeps one selected row. The selected row gets the checkmark
 * and the highlighted box, and tapping any row moves that selection.
 */
package com.cylazo.guide.adapter

import android.annotation.SuppressLint
import android.content.Context
import androidx.viewbinding.ViewBinding
import app.adapter.SingleBindingAdapter
import app.binding2.StudyPlanBinding
import com.cylazo.R
import com.cylazo.model.Label
import ui.ViewUtils

class StudyPlanAdapter(
    context: Context,
    val models: ArrayList<Label>
): SingleBindingAdapter<ViewBinding>(StudyPlanBinding::inflate) {

    /**
     * Index of the chosen row, where -1 means none is chosen yet; while it is -1, the first
     * recommended row that gets bound claims it.
     */
    var selectedPosition = -1

    @SuppressLint("SetTextI18n")
    override fun onBindItem(binding: ViewBinding, position: Int) {
        val d = binding as StudyPlanBinding
        try {
            val model = models[position]
            d.value.text = model.label
            // The name is turned to a string before the check, so a name like "3/5" shows the
            // badge and "3/4" hides it.
            if (model.name.toString().contains("/5")) {
                // 推荐
                if (selectedPosition == -1) {
                    // This is set only while nothing is selected, so a recommended row becomes the
                    // default once and never overrides a later tap.
                    selectedPosition = position
                }
                ViewUtils.show(d.tuijanLayout)
            } else {
                ViewUtils.hide(d.tuijanLayout)
            }
            if (position == selectedPosition) {
                ViewUtils.show(d.selectImage)
                d.value.setBackgroundResource(R.drawable.guide_study_plan_box_select)
            } else {
                ViewUtils.hide(d.selectImage)
                d.value.setBackgroundResource(R.drawable.guide_study_plan_box)
            }
            // Every row is rebound, not just this one, because the previously selected row must
            // also lose its checkmark and box.
            d.root.setOnClickListener {
                selectedPosition = position
                notifyDataSetChanged()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }
}
