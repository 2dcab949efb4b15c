/*
 * Callback that takes one value whose meaning depends on the mode. Mode 0 stores a
 * QuestUserCompleteReport as taskModel on the QA report screen. Other modes take a Boolean
 * visibility flag for the essay input screen. For that screen the callback swaps the button row
 * with either updateChaoView or the submit view, depending on whether updateChaoView's tag is 1.
 * It returns Unit on every path.
 */
package com.cylazo.ai

import android.view.View
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.QuestUserCompleteReport
import ui.ViewUtils

class AiEssayInputVisibilityHandler(val mode: Int, val target: CylaZoBaseActivity): (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (mode) {
            0 -> {
        val activity = target as AiQaReportActivity
        activity.taskModel = it as QuestUserCompleteReport
            }
            else -> {
                val activity = target as AiEssayInputActivity
                val isShow = it as Boolean
                if (isShow) {
                    // With tag 1 the swap is between the button row and updateChaoView; with any
                    // other tag it is between the button row and the submit view.
                    if (activity.binding.updateChaoView.tag == 1) {
                        ViewUtils.show(activity.binding.aiInputBtnLayout)
                        ViewUtils.hide(activity.binding.updateChaoView)
                    } else {
                        // If the button row is already visible there is nothing to swap, so the
                        // handler returns early.
                        if (activity.binding.aiInputBtnLayout.visibility == View.VISIBLE) {
                            return Unit
                        }
                        ViewUtils.show(activity.binding.aiInputBtnLayout)
                        ViewUtils.hide(activity.binding.aiEssaySubmitView)
                    }
                } else {
                    if (activity.binding.updateChaoView.tag == 1) {
                        ViewUtils.hide(activity.binding.aiInputBtnLayout)
                        ViewUtils.show(activity.binding.updateChaoView)
                        activity.binding.aiEssayEditText.clearFocus()
                    } else {
                        // Nothing changes while the button row is already hidden or the recording
                        // view is showing, so a false flag leaves the buttons in place during
                        // recording.
                        if (activity.binding.aiInputBtnLayout.visibility != View.VISIBLE ||
                            activity.binding.aiInputRecordingView.visibility == View.VISIBLE) {
                            return Unit
                        }
                        ViewUtils.hide(activity.binding.aiInputBtnLayout)
                        ViewUtils.show(activity.binding.aiEssaySubmitView)
                        activity.binding.aiEssayEditText.clearFocus()
                    }
                }
            }
        }
        return Unit
    }
}
