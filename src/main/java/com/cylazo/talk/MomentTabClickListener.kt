package com.cylazo.talk

import com.cylazo.talk.adapter.MomentTypePagerAdapter
import com.cylazo.talk.fragment.MomentListFragment
import com.jalvemex.library.view.MySlidingTabLayout

/**
 * A tap on a moment tab: tapping the tab already shown takes its list back to the top and loads
 * its first page again; another tab is just selected by the tab layout.
 */
class MomentTabClickListener(
    private val activity: MomentActivity,
    private val adapter: MomentTypePagerAdapter
) : MySlidingTabLayout.OnItemClickListener {
    override fun onItemClick(position: Int) {
        if (activity.binding.momentViewPager.currentItem != position) return
        val fragment = adapter.fragments[position] as? MomentListFragment ?: return
        val list = fragment.binding?.momentListRecyclerView ?: return
        list.scrollToPosition(0)
        fragment.page = 1
        fragment.loadData()
    }
}
