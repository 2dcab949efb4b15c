/*
 * Click handler for the answer screen. Kind 0 closes the screen. Any other kind validates the
 * typed answer and publishes it once through TalkMomentHelper, with ActivityCallback(activity, 3)
 * receiving the outcome.
 */
package com.cylazo.talk

import android.view.View
import com.cylazo.R
import com.cylazo.talk.util.TalkMomentHelper
import ui.ViewUtils

class QaAnswerClickListener(
    private val activity: QAPushAnswerActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.finish()
            else -> {
                // Full alpha on the submit view acts as the enabled gate; at any other alpha the
                // click does nothing.
                if (activity.binding.qaPushSubmitView.alpha == 1f) {
                    if (activity.inputContent.trim().toString().length > activity.maxLength) {
                        ViewUtils.showToast(
                            activity,
                            String.format(
                                activity.getString(R.string.moment_edit_content_length),
                                activity.maxLength
                            )
                        )
                    } else {
                        // isSubmitting blocks a second publish while one is in flight. It is set
                        // before the call and is not cleared here.
                        if (!activity.isSubmitting) {
                            activity.showLoadingDialog()
                            activity.isSubmitting = true
                            val moment = activity.inputContent.trim().toString()
                            TalkMomentHelper.publishMoment(
                                moment, "answer", ViewUtils.stringExtra(activity.intent, "pid"),
                                null, null, null, null, "0", ActivityCallback(activity, 3)
                            )
                        }
                    }
                }
            }
        }
    }
}
