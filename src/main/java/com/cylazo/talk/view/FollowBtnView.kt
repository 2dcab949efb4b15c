/*
 * Shows a user's follow state on an inflated button layout and hands taps to a listener built from
 * the user, the code 4, this view and its binding. bindUser stores the user, sets that listener,
 * then paints the state through the static showFollowState, which any holder of a
 * FollowButtonBinding can call.
 */
package com.cylazo.talk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.FollowButtonBinding
import com.cylazo.R
import com.cylazo.model.User
import com.cylazo.talk.adapter.ClickActionListener
import ui.hide as gone
import ui.show as visible

/**
 * The follow button of the chat settings; a tap goes to ClickActionListener(4), which sends the
 * follow request.
 */
class FollowBtnView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    val binding: FollowButtonBinding = FollowButtonBinding.inflate(LayoutInflater.from(context), this, false).also {
        addView(it.root)
    }

    var user: User? = null

    var isRequesting = false

    /**
     * Another name for isRequesting: reading or writing either one touches the same flag.
     */
    var isLoading: Boolean
        get() = isRequesting
        set(value) {
            isRequesting = value
        }

    var trackEvent: String = "click_follow"

    fun bindUser(user: User?) {
        this.user = user
        // The listener is set even for a null user, which it then receives as such.
        binding.layoutFollowBtn.setOnClickListener(ClickActionListener(user, 4, this, binding))
        if (user != null) {
            showFollowState(binding, user)
        }
    }

    companion object {
        @JvmStatic
        fun showFollowState(binding: FollowButtonBinding, user: User) {
            val context = binding.root.context
            // Two flags give four labels: followed 1 hides the add icon and shows the mutual label
            // when faned is 1 too; otherwise the icon shows, with talk_followed_me_add when faned
            // is 1, else follow1.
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
    }
}
