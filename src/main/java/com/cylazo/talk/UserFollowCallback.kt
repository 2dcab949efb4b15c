package com.cylazo.talk

import com.cylazo.api.ApiCallback
import com.cylazo.model.User
import com.cylazo.talk.adapter.TalkFollowAdapter

/**
 * The follow button's answer in the follow list (kind 1, UserClickListener): flips the user's
 * followed state and fan count, then redraws the list.
 */
class UserFollowCallback(val kind: Int, private val user: User, private val adapter: TalkFollowAdapter) : ApiCallback<String>() {
    override fun success(any: String) {
        var fans = user.fans?.toIntOrNull() ?: 0
        if (user.followed == null || user.followed != 1) {
            user.followed = 1
            fans++
        } else {
            user.followed = 0
            fans--
        }
        if (fans < 0) {
            fans = 0
        }
        user.fans = fans.toString()
        adapter.notifyDataSetChanged()
    }
}
