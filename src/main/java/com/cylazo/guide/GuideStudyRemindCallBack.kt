/*
 * Fills the study plan list when label data arrives and preselects the user's current action plan.
 */
package com.cylazo.guide

import com.cylazo.api.HttpCallBack
import com.cylazo.guide.adapter.StudyPlanAdapter
import com.cylazo.model.Label

class GuideStudyRemindCallBack(private val activity: GuideStudyRemindActivity) : HttpCallBack<Any?>(activity) {

    override fun success(data: Any?) {
        val list = data as ArrayList<Label>
        activity.apply {
            labels.clear()
            labels.addAll(list)

            // indexOfLast picks the last matching name, so duplicate names resolve to the later
            // label. No match gives -1.
            val selected = labels.indexOfLast { label -> label.name == user?.action_plan }
            adapter = StudyPlanAdapter(this, labels)
            adapter?.selectedPosition = selected
            binding.recyclerView.adapter = adapter
        }
    }

}
