/*
 * Runs one of four UI actions on the given activity, chosen by the integer type: a toast, a tip on
 * the course or level test content view, or fitting a unit screen to its mistake bar. Each branch
 * casts the activity and the data payload to the types it needs.
 */
package com.cylazo.course

import com.cylazo.base.BaseAudioActivity
import com.cylazo.ext.AppUtils
import com.cylazo.model.LessonStart
import ui.ViewUtils
import java.io.Serializable

class ActivityRunnable(private val activity: BaseAudioActivity, private val data: Serializable, private val type: Int) : Runnable {

    override fun run() {
        when(type){
            0 -> {
                ViewUtils.showToast(activity as HttpCallBackDispatcher, data as String)
            }1 -> {
                AppUtils.showTip(
                    (activity as CourseActivity).binding.contentView,
                    data as String
                )
            }2 -> {
                AppUtils.showTip(
                    (activity as LevelTestActivity).binding.contentView,
                    data as String
                )
            }else -> {
                (activity as UnitActivity).binding.contentLayout.setPadding(0, 0, 0, activity.binding.mistakeLayout.measuredHeight)
                // The padding above uses the mistake bar's measured height, which is zero until
                // the bar has been measured.
                activity.binding.mistakeLayout.setOnClickListener(OptionsItemTask(7, activity, data as LessonStart))
            }
        }
    }
}
