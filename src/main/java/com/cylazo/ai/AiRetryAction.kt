/*
 * Deferred action chosen by mode. Modes 0 and 1 both ask AiEssayDetailActivity to request the
 * essay again. Any other mode hides the loading view of AiImageRecognitionActivity and shows an
 * error message with a retry button.
 */
package com.cylazo.ai

import com.cylazo.R
import com.cylazo.base.CylaZoBaseActivity
import ui.ViewUtils

class AiRetryAction(val mode: Int, val target: CylaZoBaseActivity): () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
        val activity = target as AiEssayDetailActivity
        activity.requestEssay()
            }
            // Mode 1 is the one AiEssayDetailCallBack schedules after the configured interval.
            1 -> {
                val activity = target as AiEssayDetailActivity
                activity.requestEssay()
            }
            else -> {
        val activity = target as AiImageRecognitionActivity
        ViewUtils.hide(activity.binding.aiImageLoadingView)
        // The retry button is given tag 1 together with the error text before it is shown.
        activity.binding.bottomTryView.tag = 1
        activity.binding.bottomAiLoadingMsgView.text = activity.getString(R.string.sparring_tips_error)
        activity.binding.bottomTryView.text = activity.getString(R.string.qa_try)
        ViewUtils.show(activity.binding.bottomTryView)
            }
        }
    }
}
