/*
 * Handles the result of submitting a moment from QAPushActivity. On success it toasts, posts a
 * list-refresh event, may open the detail screen and closes the activity. On failure it only
 * toasts.
 */
package com.cylazo.talk

import android.os.Bundle
import com.cylazo.R
import com.cylazo.event.MomentUpdateListEvent
import com.cylazo.ext.postEvent
import com.cylazo.model.MomentModel
import ui.ViewUtils

class MomentSubmitCallback(
    private val activity: QAPushActivity,
    private val sendFlag: String?
) : Function2<Boolean, MomentModel?, Unit> {
    override fun invoke(isSuccess: Boolean, model: MomentModel?) {
        if (isSuccess) {
            ViewUtils.showToastRes(activity, R.string.moment_submit_success)
            activity.postEvent(MomentUpdateListEvent(2, true))
            // QADetailActivity opens, marked automatic, only when sendFlag is "1" and the returned
            // id is non-empty. This happens before the activity finishes.
            if (sendFlag == "1" && !model?.id.isNullOrEmpty()) {
                val bundle = Bundle()
                bundle.putString("id", model?.id ?: "")
                bundle.putString("type", model?.type)
                bundle.putBoolean("is_auto", true)
                ViewUtils.launchForResult(activity, QADetailActivity::class.java, bundle, 12)
            }
            activity.finish()
        } else {
            ViewUtils.showToastRes(activity, R.string.moment_submit_error)
        }
        // These two steps run on both outcomes, so a failed submit still clears the spinner and
        // lets the user retry.
        activity.dismissLoadingDialog()
        activity.isSubmitting = false
    }
}
