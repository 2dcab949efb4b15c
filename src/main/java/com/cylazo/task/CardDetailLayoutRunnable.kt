/*
 * Performs one layout step chosen by index: 0 starts the card box animation, 1 makes the card
 * layout at least as tall as the measured scroll view, and any other value narrows the share view
 * and gives it a rounded background.
 */
package com.cylazo.task

import ui.setBackgroundCornersColor
import util.DensityUtils

/**
 * CardDetailActivity 中 post 的 Runnable 归一：
 *   0     播放卡盒动画
 *   1     cardLayout 最小高度与 scrollView 测量高度一致
 *   其他  shareView 宽度按 showDetailView 宽度减 10dp，并设置圆角背景
 */
class CardDetailLayoutRunnable (
    val activity: CardDetailActivity,
    val index: Int
) : Runnable {
    override fun run() {
        when (index) {
            0 -> {
                activity.startCardBoxAnimation()
            }
            1 -> {
                activity.binding.cardLayout.minimumHeight =
                    activity.binding.scrollView.measuredHeight
            }
            else -> {
                // Reads measured widths, so it only gives a real size after the detail view has
                // been laid out, which is why callers post it. If 10dp comes to 30 px, a 1000 px
                // detail view gives a 970 px share view.
                activity.binding.shareView.layoutParams.width =
                    activity.binding.showDetailView.measuredWidth - DensityUtils.dpToPx(activity, 10)
                activity.binding.shareView.setBackgroundCornersColor(
                    DensityUtils.dpToPx(activity, 30),
                    "#1AFFFFFF"
                )
            }
        }
    }
}
