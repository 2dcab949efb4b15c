/*
 * Shows lottery win history rows, each with a user avatar, a prize icon, a title built from a
 * format string and a time. The list is filled from outside through items, and this class only
 * reads it.
 */
package com.cylazo.lottery.adapter

import android.content.Context
import androidx.viewbinding.ViewBinding
import app.adapter.SingleBindingAdapter
import app.binding2.AdapterLotteryHistoryBinding
import com.cylazo.R
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.ext.withRtlMark
import com.cylazo.model.LotteryPrizeItem

class LotteryHistoryAdapter(context: Context) : SingleBindingAdapter<ViewBinding>(AdapterLotteryHistoryBinding::inflate) {

    /**
     * Read once at construction. It receives the nickname and the prize name, in that order, as
     * its two format arguments.
     */
    val prizeFormat: String = context.getString(R.string.lottery_prize_format)
    val items = ArrayList<LotteryPrizeItem>()

    override fun onBindItem(binding: ViewBinding, position: Int) {
        val itemBinding = binding as AdapterLotteryHistoryBinding
        try {
            val item = items[position]
            itemBinding.lotteryHistoryAvatar.loadUserAvatar(item.user?.avatar)
            itemBinding.lotteryHistoryImage.loadImage(item.prize?.icon, 0, 0)
            val nickname = item.user?.nickname ?: ""
            // Newlines in prize names become spaces so that a multi-line prize name reads as one
            // phrase in the title. For example, "Gold\nCoin" becomes "Gold Coin".
            val prizeName = item.prize?.name?.replace("\n", " ") ?: ""
            itemBinding.lotteryHistoryTitle.text = String.format(prizeFormat, nickname, prizeName).withRtlMark()
            itemBinding.lotteryHistoryTime.text = item.created_time ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = items.size

}
