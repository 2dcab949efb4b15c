package com.cylazo.talk

import com.cylazo.talk.adapter.MomentCommentAdapter

/**
 * Lazy factory for the detail screen; mode 0 builds the comment adapter, any other mode opens the
 * comment input.
 */
class MomentDetailCallback(private val activity: MomentDetailActivity, private val mode:Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                // The adapter's own callback uses mode 1, so its reply action opens the comment
                // input.
                MomentCommentAdapter(
                    null,
                    fragmentManager = activity.supportFragmentManager,
                    clickContent = MomentDetailHandler(activity, 2),
                    edit = { MomentDetailCallback(activity, 1).invoke() }
                )
            }
            else -> {
                activity.showCommentInput(null)
                // Unit is returned because invoke must produce Any.
                Unit
            }
        }
    }

}
