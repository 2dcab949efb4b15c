/*
 * Fills each invite row from the supplied list with the target user's avatar and nickname and the
 * invite's creation time; the row count comes from the same list.
 */
package com.cylazo.lottery.adapter

import com.jalvemex.library.binding.BaseBindingAdapter
import app.binding2.InviteListBinding as AdapterInviteListBinding
import com.cylazo.ext.loadAvatar
import com.cylazo.model.InviteUser

class InviteListAdapter(
    private val invites: ArrayList<InviteUser>
) : BaseBindingAdapter<AdapterInviteListBinding, InviteUser>(AdapterInviteListBinding::inflate) {

    override fun bindItem(binding: AdapterInviteListBinding, position: Int) {
        try {
            // An exception here, such as an out-of-range position, is printed, not rethrown,
            // leaving the row partly bound.
            val invite = invites[position]
            val user = invite.targetUser
            binding.inviteListAvatar.loadAvatar(user?.avatar)
            // A null target user or nickname shows empty text.
            binding.inviteListName.text = user?.nickname ?: ""
            binding.inviteListTime.text = invite.created_time ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = invites.size
}
