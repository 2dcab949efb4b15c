/*
 * Runs deferred work on the lesson list screen, chosen by action number. Action 0 sizes the
 * placeholder footer, 1 refreshes if the activity is resumed, 2 caps the widths of the list,
 * filters and empty layout, and any other value reports card exposure.
 */
package com.cylazo.discover2

import com.cylazo.R
import com.cylazo.base.App
import util.dpToPx

class LessonListRunnable(private val activity: Discover2LessonListActivity, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // 占位模式下，用提示卡填满列表剩余高度。
                val currentAdapter = activity.listAdapter
                if (!currentAdapter.placeholderMode) {
                    return
                }

                val listHeight = activity.binding.recyclerView.height
                // The height is 0 before the first layout; returning avoids sizing the footer from
                // it.
                if (listHeight <= 0) {
                    return
                }

                val contentHeight = listHeight -
                    activity.binding.recyclerView.paddingTop -
                    activity.binding.recyclerView.paddingBottom
                val visibleCardHeight = activity.dpToPx(117) * 4
                // The footer fills the space below four 117dp cards but never drops under 58dp.
                // Example: at density 1, 700px of content minus 468px gives 232px, while 400px of
                // content gives 58px.
                val footerHeight = maxOf(activity.dpToPx(58), contentHeight - visibleCardHeight)
                val message = activity.getString(R.string.discover2_more_developing)
                if (currentAdapter.placeholderMode) {
                    currentAdapter.placeholderFooterHeight = footerHeight
                    currentAdapter.placeholderHint = message
                    currentAdapter.notifyDataSetChanged()
                }
            }

            1 -> Discover2LessonListActivity.refreshIfResumed(activity)

            2 -> {
                // 列表宽度取屏幕宽度与 754dp 中的较小值。
                val contentWidth = minOf(App.screenWidth, activity.dpToPx(754))
                activity.binding.swipeRefreshLayout.layoutParams.width = contentWidth
                activity.binding.columnFilterRecyclerView.layoutParams.width = contentWidth
                activity.binding.difficultyFilterRecyclerView.layoutParams.width = contentWidth
                activity.binding.emptyLayout.layoutParams.width = contentWidth
            }

            else -> activity.listAdapter.reportExposure(activity.binding.recyclerView)
        }
    }
}
