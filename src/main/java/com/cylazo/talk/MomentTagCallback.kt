/*
 * Callback for MomentTagDetailActivity whose meaning is fixed by mode. Mode 0 takes a MomentTag,
 * fills the header from it and posts a follow-up runnable. Any other mode takes a Boolean result
 * and flips the follow state. Both branches dismiss the loading dialog, even when the tag is null
 * or the result is false.
 */
package com.cylazo.talk

import com.cylazo.R
import com.cylazo.ext.format as formatCount
import com.cylazo.model.MomentTag
import app.ui3.setTextOrHide as bindText
import ui.show as visible
import app.async.ActionRunnable as DispatchRunnable

class MomentTagCallback(
    private val activity: MomentTagDetailActivity,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg1: Any?) {
        when (mode) {
            0 -> {
                val detail = arg1 as MomentTag?
                if (detail != null) {
                    // A null tag_id is stored as an empty string, and MomentTagClickListener
                    // ignores follow clicks while tagId is empty.
                    activity.tagId = detail.tag_id ?: ""
                    activity.headBinding.headFollowBtnView.visible()
                    activity.applyFollowState(detail.followed)
                    activity.headBinding.headNameView.text = "#${detail.name}"
                    activity.headBinding.headCommentMessageView.text =
                            "${detail.post_num.formatCount()} ${activity.getString(R.string.moment)}  ${detail.wenda_num.formatCount()} ${activity.getString(R.string.qa)}"
                    activity.headBinding.headIntroView.bindText(detail.intro)
                    // The runnable is queued on the view rather than run at once, with detail
                    // passed as both of its data arguments.
                    activity.headBinding.headContentLayout.post(DispatchRunnable(activity, 27, detail, detail))
                }
                activity.dismissLoadingDialog()
            }
            else -> {
                val isSuccess = arg1 as Boolean
                if (isSuccess) {
                    // The tag is compared with the Int 1; a tag of 1 switches to "0", and any
                    // other tag, null included, switches to "1".
                    if (activity.headBinding.headFollowBtnView.tag == 1) {
                        activity.applyFollowState("0")
                    } else {
                        activity.applyFollowState("1")
                    }
                }
                activity.dismissLoadingDialog()
            }
        }
    }
}
