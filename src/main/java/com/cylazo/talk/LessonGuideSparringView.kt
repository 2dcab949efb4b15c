package com.cylazo.talk

import com.cylazo.R
import com.cylazo.event.MomentEvent
import com.cylazo.ext.postEvent
import com.cylazo.talk.util.TalkMomentHelper
import com.cylazo.util.DialogResultCallback
import com.cylazo.util.DialogUtil
import app.ui3.showToast as toast

/**
 * The answer of the Q&A detail's own-question menu (the visibility dialog offering only delete):
 * a negative value asks to delete; once confirmed the question is deleted, the lists drop it and
 * the screen closes.
 */
class LessonGuideSparringView(
    private val activity: QADetailActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val state = value as Int
        if (state >= 0) return
        DialogUtil.showConfirm(activity, activity.getString(R.string.del_ok), "", DialogResultCallback { _, _ ->
            val momentId = activity.momentId
            activity.showLoadingDialog()
            TalkMomentHelper.deleteMoment(momentId) { deleted ->
                activity.dismissLoadingDialog()
                if (deleted) {
                    activity.toast(R.string.delete_success)
                    activity.postEvent(MomentEvent(momentId, true, 0))
                    activity.finish()
                }
            }
        })
    }
}
