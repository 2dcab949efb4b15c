/*
 * Reacts to two callbacks from the translation screen. Type 0 receives a User, and any other type
 * receives a Boolean that toggles the empty-input placeholder.
 */
package com.cylazo.ai

import android.view.View
import com.cylazo.model.User
import ui.ViewUtils

class AiTransInputHandler(activity: AiTransActivity, private val type: Int) : Function1<Any?, Unit> {
    private val activity = activity

    override fun invoke(p0: Any?) {
        when (type) {
            0 -> {
                val user = p0 as User
                // For is_chao equal to 1, remainingCount becomes -1, the free-count layout is
                // hidden and the OK view is tagged 1.
                if (user.is_chao == 1) {
                    activity.remainingCount = -1
                    ViewUtils.hide(activity.getBinding().freeNumLayout)
                    activity.getBinding().aiInputOkView.tag = 1
                }
            }

            else -> {
                val b = p0 as Boolean
                if (b) {
                    if (activity.getBinding().aiInputEmptyView.visibility == View.VISIBLE) {
                        ViewUtils.hide(activity.getBinding().aiInputEmptyView)
                    }
                } else if (activity.getBinding().aiInputEmptyView.visibility != View.VISIBLE && activity.getBinding().aiInputRecordingView.visibility != View.VISIBLE) {
                    ViewUtils.show(activity.getBinding().aiInputEmptyView)
                    activity.getBinding().aiTransEditText.clearFocus()
                }
            }
        }
    }
}
