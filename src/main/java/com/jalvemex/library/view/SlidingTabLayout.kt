package com.jalvemex.library.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import androidx.viewpager.widget.ViewPager
import ui.tabs.GuideDeferredAction2

/**
 * A scrolling row of tabs over a ViewPager whose indicator follows the swipe; its page listener
 * is ui.tabs.TabPageChangeListener.
 */
open class SlidingTabLayout(context: Context, attrs: AttributeSet? = null) : HorizontalScrollView(context, attrs) {
    @JvmField val tabStrip = GuideDeferredAction2(context)
    @JvmField var pageChangeListener: ViewPager.OnPageChangeListener? = null

    init {
        isHorizontalScrollBarEnabled = false
        addView(tabStrip, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Scrolls the row so that the tab, moved on by offset px, is at its start. */
    fun scrollToTab(position: Int, offset: Int) {
        val tab = tabStrip.getChildAt(position) ?: return
        scrollTo(tab.left + offset, 0)
    }
}
