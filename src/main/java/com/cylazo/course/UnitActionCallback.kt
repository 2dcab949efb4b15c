/*
 * Runs one deferred action for the unit screen, chosen by type, and returns its result. Type 2
 * returns a new LessonStartAdapter. Every other type does its work and returns Unit.
 */
package com.cylazo.course

import com.cylazo.R
import com.cylazo.course.adapter.LessonStartAdapter
import ui.ViewUtils

class UnitActionCallback(val activity: UnitActivity, val type: Int): () -> Any {
    override fun invoke(): Any {
        when (type) {
            0 -> ViewUtils.toast(activity, R.string.weak_network_msg)
            1 -> {
                // The popup is dismissed only when it exists and is still showing, so a late call
                // after a manual close does nothing.
                if (activity.downloadPopup?.popupWindow?.isShowing == true) {
                    activity.downloadPopup?.dismiss()
                }
            }
            2 -> {
                return LessonStartAdapter(activity, activity.adapterItems, activity.adapterConfig)
            }
            else -> {
                // The shine effect is stopped and the top loading view shown before the reload
                // begins.
                activity.viewBinding().shineLayout.stop()
                ViewUtils.show(activity.viewBinding().topLoadingView)
                activity.loadData()
            }
        }
        return Unit
    }
}
