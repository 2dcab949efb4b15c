/*
 * Applies a loaded result to the moment screen, with the type deciding how the untyped value is
 * read. Type 0 reads it as user news and shows or hides the unread badge. Every other type reads
 * it as the list of moment categories and builds the pager, tab strip, page-change listener and
 * tab click listener from it. The adapter is created once so the pager, tab layout and tab click
 * listener all share it.
 */
package com.cylazo.talk

import com.cylazo.R
import com.cylazo.base.PageChangeListener
import com.cylazo.model.MomentTypeModel
import com.cylazo.model.TalkUserNews
import com.cylazo.talk.adapter.MomentTypePagerAdapter
import ui.hide as gone
import ui.show

class MomentViewUpdater(private val activity: MomentActivity, private val type: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                // A null news object counts as zero unread, which hides the badge.
                val count = (it as TalkUserNews?)?.unreadNum ?: 0

                if (count > 0) {
                    activity.binding.momentMessageCountView.text = "$count"
                    activity.binding.momentMessageCountView.show()
                } else {
                    activity.binding.momentMessageCountView.gone()
                }
            }
            else -> {
                // A null list returns early and leaves the screen untouched.
                val list = it as ArrayList<MomentTypeModel>? ?: return
                activity.binding.momentViewPager.offscreenPageLimit = 5
                val adapter = MomentTypePagerAdapter(activity.supportFragmentManager, list)
                activity.binding.momentViewPager.adapter = adapter
                activity.binding.momentViewPager.addOnPageChangeListener(PageChangeListener(list, activity))
                activity.binding.slidingTabLayout.tabViewLayoutId = R.layout.tab_moment
                activity.binding.slidingTabLayout.tabViewTextViewId = R.id.tab_moment_value
                activity.binding.slidingTabLayout.selectedTextColor = R.color.dy_txt_l1    // 选中颜色
                activity.binding.slidingTabLayout.unselectedTextColor = R.color.dy_txt_l3 // 未选中颜色
                activity.binding.slidingTabLayout.selectedTextSize = 17f
                activity.binding.slidingTabLayout.unselectedTextSize = 14f
                activity.binding.slidingTabLayout.setSelectedIndicatorHeight(0)
                activity.binding.slidingTabLayout.setViewPager(activity.binding.momentViewPager)
                // indexOfFirst gives -1 when no category is marked default, and index 0 is already
                // the first page. So only a positive index moves the pager; for example, a default
                // at position 2 selects the third tab.
                val defaultIndex = list.indexOfFirst { it.default == 1 }
                if (defaultIndex > 0) {
                    activity.binding.momentViewPager.currentItem = defaultIndex
                }

                activity.binding.slidingTabLayout.setItemClickListener(MomentTabClickListener(activity, adapter))

            }
        }
    }
}
