package com.cylazo.talk

import com.cylazo.model.MomentModel
import com.cylazo.talk.adapter.MomentCommentAdapter

/**
 * Lazy factory for the detail screen; mode 0 builds the comment adapter, any other mode opens the
 * comment input.
 */
class MomentDetailCallback(private val target: Any, private val mode:Int) : Function0<Any>, (Any?) -> Any {
    private val activity: MomentDetailActivity
        get() = target as MomentDetailActivity

    /**
     * Mode 5, the Q&A detail's reload (CourseTemplate, through ApiResultCallBack 8): the moment
     * detail answered ([value], null when the request failed): the loading closes and the question
     * is shown again with it.
     */
    override fun invoke(value: Any?): Any {
        when (mode) {
            5 -> {
                val qaActivity = target as QADetailActivity
                qaActivity.hideLoading()
                (value as MomentModel?)?.let {
                    qaActivity.moment = it
                    qaActivity.refreshView()
                }
            }
            else -> invoke()
        }
        return Unit
    }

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
