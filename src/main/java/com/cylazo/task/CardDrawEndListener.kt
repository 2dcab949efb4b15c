/*
 * Handles the end of the card-draw animation. It detaches the share listener, reveals the
 * clickable card area and fills in the specified-draw message. It labels up to three card-type
 * views from the activity's `home` and attaches a click listener to each.
 */
package com.cylazo.task

import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.util.PagViewListenerAdapter
import org.libpag.PAGView
import ui.ViewUtils

/**
 * 卡片动画结束监听器
 */
class CardDrawEndListener(val activity: CardDetailActivity) : PagViewListenerAdapter() {
    override fun onAnimationEnd(view: PAGView?) {
        // This removes `shareListener`, not the listener that is running now.
        activity.binding.cardPAGView.removeListener(activity.shareListener.value)
        ViewUtils.show(activity.binding.cardClickLayout)
        // With a null `home` or `specified_counter`, the message is formatted with "0".
        PrefsHelper.setFormattedText(
            arrayOf<Any?>("${activity.home?.specified_counter ?: 0}"),
            1,
            activity.getString(R.string.specified_message_format),
            "format(...)",
            activity.binding.specifiedMessageView
        )
        // Only indices 0 to 2 get labels. Further card types are ignored, and with fewer than
        // three, the remaining views keep their earlier text.
        activity.home?.card_types?.withIndex()?.forEach {
            val name = it.value.name ?: ""
            when (it.index) {
                0 -> activity.binding.cardItem1View.text = name
                1 -> activity.binding.cardItem2View.text = name
                2 -> activity.binding.cardItem3View.text = name
            }
        }
        // The three views get kinds 6, 7 and 9, not consecutive numbers.
        activity.binding.cardItem1View.setOnClickListener(CardDetailClickListener(activity, 6))
        activity.binding.cardItem2View.setOnClickListener(CardDetailClickListener(activity, 7))
        activity.binding.cardItem3View.setOnClickListener(CardDetailClickListener(activity, 9))
    }
}
