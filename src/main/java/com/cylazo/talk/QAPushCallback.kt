package com.cylazo.talk

import com.cylazo.R
import com.cylazo.event.MomentUpdateListEvent
import com.cylazo.ext.postEvent
import com.cylazo.model.MomentModel
import app.ui3.showToast as toast

/**
 * The answer to a question's publish (QAPushClickListener): clears the loading state; on success
 * the question lists reload and the screen closes, on failure the user may submit again.
 * [aiSynthesis] is "1" when an AI answer was asked for with the question.
 */
class QAPushCallback(
    private val activity: QAPushActivity,
    private val aiSynthesis: String
) : (Boolean, MomentModel?) -> Unit {
    override fun invoke(success: Boolean, moment: MomentModel?) {
        activity.dismissLoadingDialog()
        activity.isLoading = false
        if (success) {
            activity.toast(R.string.moment_submit_success)
            activity.postEvent(MomentUpdateListEvent(2, true))
            activity.finish()
        } else {
            activity.toast(R.string.moment_submit_error)
        }
    }
}
