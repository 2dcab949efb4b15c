/*
 * Binds either a list of invited users or a list of lottery rules into rows, depending on which
 * constructor built the adapter. Each constructor hands its own inflater to SingleBindingAdapter
 * and sets viewType to match. This lets onBindItem cast both the binding and the element for that
 * mode. Neither items nor viewType is reassigned after construction.
 */
package com.cylazo.lottery.adapter

import android.content.Context
import androidx.viewbinding.ViewBinding
import app.adapter.SingleBindingAdapter
import app.binding2.InviteListBinding
import app.binding2.LotteryRuleBinding
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.ext.withRtlMark
import com.cylazo.model.InviteUser
import com.cylazo.model.LotteryRuleItem

// One adapter for two lists: viewType 0 shows invited users, viewType 1 shows lottery rules.
class InviteRuleAdapter : SingleBindingAdapter<ViewBinding> {

    val viewType: Int
    /**
     * Declared with a star type so that both element lists fit. Each read in onBindItem casts the
     * element back to the type for the current mode.
     */
    val items: ArrayList<*>

    constructor(items: ArrayList<InviteUser>) : super(InviteListBinding::inflate) {
        viewType = 0
        this.items = items
    }

    constructor(context: Context, items: ArrayList<LotteryRuleItem>) : super(LotteryRuleBinding::inflate) {
        viewType = 1
        this.items = items
    }

    /**
     * A failed cast or an out-of-range position is caught and printed, and that row's views keep
     * whatever they showed before.
     */
    override fun onBindItem(binding: ViewBinding, position: Int) {
        when (viewType) {
            0 -> {
                val itemBinding = binding as InviteListBinding
                try {
                    val user = items[position] as InviteUser
                    itemBinding.inviteListAvatar.loadUserAvatar(user.targetUser?.avatar)
                    // A missing target user or nickname falls back to an empty string rather than
                    // null text.
                    itemBinding.inviteListName.text = user.targetUser?.nickname ?: ""
                    itemBinding.inviteListTime.text = user.created_time ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                val itemBinding = binding as LotteryRuleBinding
                try {
                    val item = items[position] as LotteryRuleItem
                    itemBinding.lotteryRuleTitle.text = item.title?.withRtlMark() ?: ""
                    itemBinding.lotteryRuleContent.text = item.content?.withRtlMark() ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

}
