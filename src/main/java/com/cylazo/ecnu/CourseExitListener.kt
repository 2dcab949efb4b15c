package com.cylazo.ecnu

import android.app.Dialog
import androidx.core.view.isVisible
import com.cylazo.course.template.LayoutDHT
import com.cylazo.course.template.LayoutLYT
import com.cylazo.course.view.ActionTimerListener
import com.cylazo.util.DialogResultCallback
import ui.ViewUtils

/**
 * Mode 0 closes the screen on choice 1, and any other mode closes it on choice 0. Both set
 * dismissHandled before finishing.
 */
class CourseExitListener(private val activity: ECNUCourseActivity, private val mode: Int) : DialogResultCallback, ActionTimerListener {
    override fun onSelected(dialog: Dialog, which: Int) {
        if (mode == 0) {
            if (which == 1) {
                activity.dismissHandled = true
                activity.finish()
            }
        } else {
            if (which == 0) {
                activity.dismissHandled = true
                activity.finish()
            }
        }
    }

    /**
     * Runs only while the countdown is visible, and hiding the countdown first makes repeated
     * callbacks a no-op. Each timeout counts one error and resets pageIndex to 0.
     */
    override fun onComplete() {
        // Time ran out: record the answer as wrong and move on
        if (activity.binding.actionTimerView.isVisible) {
            ViewUtils.gone(activity.binding.actionTimerView)
            
            activity.errorTotal++
            activity.pageIndex = 0
            activity.saveRecord(null, 0.0, 0.0, 2, 3, 0.0, "")
            val displayView = activity.currentTemplate
            // LYT and DHT templates handle their own timeout. Every other template advances
            // straight to the next page.
            if (displayView is LayoutLYT) displayView.onTimerComplete()
            else if (displayView is LayoutDHT) {
                displayView.finishExercise()
            } else activity.goNext()
        }
    }
}
