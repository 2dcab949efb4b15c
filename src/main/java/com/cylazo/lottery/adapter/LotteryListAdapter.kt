/*
 * Lists a user's lottery prize records with icon, name, time and a coloured status label. Each
 * row's status string selects one of three preloaded labels and one of two colours, and any other
 * value hides the label. Tapping a row hands the item, the code 7 and this adapter to
 * ClickDispatchListener. Colours and label strings are resolved once at construction, so binding
 * does no resource lookups.
 */
package com.cylazo.lottery.adapter

import android.content.Context
import android.graphics.Color
import androidx.viewbinding.ViewBinding
import app.adapter.SingleBindingAdapter
import app.binding2.LotteryListItemBinding
import com.cylazo.R
import com.cylazo.discover2.adapter.ClickDispatchListener
import com.cylazo.ext.loadImage
import com.cylazo.ext.withRtlMark
import com.cylazo.model.LotteryPrizeItem
import ui.ViewUtils

class LotteryListAdapter(context: Context, items: ArrayList<LotteryPrizeItem>) : SingleBindingAdapter<ViewBinding>(LotteryListItemBinding::inflate) {

    val items = items
    val context = context

    /**
     * Used for statuses "1" and "2". Status "0" takes pendingColor instead.
     */
    val normalColor = Color.parseColor("#A88561")
    val pendingColor = Color.parseColor("#FF6821")

    val statusLabel0: String = context.getString(R.string.lottery_prize_status_0)
    val statusLabel1: String = context.getString(R.string.lottery_prize_status_1)
    val statusLabel2: String = context.getString(R.string.lottery_prize_status_2)

    override fun onBindItem(binding: ViewBinding, position: Int) {
        val itemBinding = binding as LotteryListItemBinding
        try {
            val item = items[position]
            itemBinding.lotteryItemImage.loadImage(item.prize?.icon, 0, 0)
            itemBinding.lotteryItemTitle.text = (item.prize?.name?.replace("\n", " ") ?: "").withRtlMark()
            itemBinding.lotteryItemTime.text = item.created_time ?: ""
            // Status is compared as a string, so only "0", "1" and "2" produce a label. A null
            // value or something like "3" falls to the hide branch.
            when (item.status) {
                "0" -> {
                    itemBinding.lotteryItemStatus.setTextColor(pendingColor)
                    ViewUtils.showText(itemBinding.lotteryItemStatus, statusLabel0)
                }
                "1" -> {
                    itemBinding.lotteryItemStatus.setTextColor(normalColor)
                    ViewUtils.showText(itemBinding.lotteryItemStatus, statusLabel1)
                }
                "2" -> {
                    itemBinding.lotteryItemStatus.setTextColor(normalColor)
                    ViewUtils.showText(itemBinding.lotteryItemStatus, statusLabel2)
                }
                else -> ViewUtils.hide(itemBinding.lotteryItemStatus)
            }
            // A new listener is attached on every bind so that it carries the item for the current
            // position.
            itemBinding.root.setOnClickListener(ClickDispatchListener(7, item, this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = items.size

}
