/*
 * After a successful follow request, flips the shared user's followed flag, moves its fan count by
 * one and redraws the given adapter.
 */
package com.cylazo.talk.adapter

import com.cylazo.api.ApiCallback
import com.cylazo.model.User
import androidx.recyclerview.widget.RecyclerView

open class FollowToggleCallback(private val user:User, private val adapter: RecyclerView.Adapter<*>): ApiCallback<String>() {
    override fun success(response: String) {
        // Example: fans "3" and followed 0 become followed 1 and fans "4". A null or non-numeric
        // count starts from 0.
        var fans = user.fans?.toIntOrNull() ?: 0
        if (user.followed == null || user.followed != 1) {
            //关注
            user.followed = 1
            fans++
        } else {
            //取消
            user.followed = 0
            fans--
        }
        // Unfollowing with a count of 0 gives -1, which is clamped back to 0.
        if (fans < 0) {
            fans = 0
        }
        user.fans = fans.toString()
        adapter.notifyDataSetChanged()
    }
}
