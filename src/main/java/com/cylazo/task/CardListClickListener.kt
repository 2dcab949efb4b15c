/*
 * Handles clicks on the card list screen: index 0 closes the activity, and any other index shows
 * the activity's popup window just below the clicked view.
 */
package com.cylazo.task

import android.view.Gravity
import android.view.View

/**
 * View.OnClickListener.onClick(v) 简化归一。
 *   0     关闭页面
 *   其他  在点击的 View 下方弹出 popWindow（RTL 时与右边缘对齐）
 */
class CardListClickListener (
    val activity: CardListActivity,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                activity.finish()
            }
            else -> {
                val popup = activity.popWindow.popupWindow
                val isRtl = v!!.layoutDirection == View.LAYOUT_DIRECTION_RTL
                val location = IntArray(2)
                v.getLocationOnScreen(location)
                val screenX = location[0]
                val screenY = location[1]
                val viewWidth = v.width
                val viewHeight = v.height
                // Measuring with 0, 0 uses unspecified specs, giving the content its natural width
                // even before it has been shown; the RTL offset needs that width.
                popup.contentView.measure(0, 0)
                val contentWidth = popup.contentView.measuredWidth
                // In RTL the popup's right edge lines up with the view's right edge. For example,
                // a view at x=100 that is 300 wide, with content 200 wide, gives x=200.
                val xOffset = if (isRtl) {
                    screenX + viewWidth - contentWidth
                } else {
                    screenX
                }
                popup.showAtLocation(
                    v,
                    Gravity.NO_GRAVITY,
                    xOffset,
                    screenY + viewHeight
                )
            }
        }
    }
}
