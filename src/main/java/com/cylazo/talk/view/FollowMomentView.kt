package com.cylazo.talk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.binding2.FollowMomentBinding
import com.cylazo.R
import com.cylazo.model.User
import ui.hide as gone
import ui.show as visible

/**
 * The follow button of a moment; MomentView inflates its layout into it and TalkClickListener(2)
 * sends the follow request.
 */
class FollowMomentView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    var user: User? = null

    var isRequesting = false

    var isLoading: Boolean
        get() = isRequesting
        set(value) {
            isRequesting = value
        }

    var eventName: String = ""

    val eventSource: String
        get() = eventName

    companion object {
        @JvmStatic
        fun updateFollowStatus(binding: FollowMomentBinding, user: User?) {
            user ?: return
            val context = binding.root.context
            if (user.followed == 1) {
                binding.layoutFollowAdd.gone()
                binding.layoutFollowMessage.text = context.getString(
                    if (user.faned == 1) R.string.talk_follow_mutual else R.string.talk_follow_label
                )
            } else {
                binding.layoutFollowAdd.visible()
                binding.layoutFollowMessage.text = context.getString(
                    if (user.faned == 1) R.string.talk_followed_me_add else R.string.follow1
                )
            }
        }

        @JvmStatic
        fun updateFollowState(binding: FollowMomentBinding, user: User?) = updateFollowStatus(binding, user)
    }
}
