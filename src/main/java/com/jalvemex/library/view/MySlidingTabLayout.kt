package com.jalvemex.library.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import ui.tabs.TabColorizer
import ui.tabs.TabIndicatorLayout
import ui.tabs.TabPageChangeListener

/**
 * A row of tab titles over a ViewPager, one per page, with an indicator line under the current
 * one that follows the swipe. Titles are plain text views, or the custom tab layout's text view;
 * the current title takes the selected colour and size, the others the unselected ones.
 */
class MySlidingTabLayout(context: Context, attrs: AttributeSet? = null) : HorizontalScrollView(context, attrs) {

    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    @JvmField val tabStrip = TabIndicatorLayout(context)
    @JvmField var pageChangeListener: ViewPager.OnPageChangeListener? = null
    @JvmField var tabViewLayoutId = 0
    @JvmField var tabTitleId = 0
    @JvmField var selectedTextColor = android.R.color.black
    @JvmField var unselectedTextColor = android.R.color.darker_gray
    @JvmField var selectedTextSize = 0f
    @JvmField var unselectedTextSize = 0f
    private var viewPager: ViewPager? = null
    private var itemClickListener: OnItemClickListener? = null
    private val titleOffset = (24 * resources.displayMetrics.density).toInt()

    /** The text view's id inside the custom tab layout. */
    var tabViewTextViewId: Int
        get() = tabTitleId
        set(value) { tabTitleId = value }

    init {
        isHorizontalScrollBarEnabled = false
        isFillViewport = true
        addView(tabStrip, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setCustomTabView(layoutResId: Int, textViewId: Int) {
        tabViewLayoutId = layoutResId
        tabTitleId = textViewId
    }

    /** Colour resources of the selected and the other titles. */
    fun setTabTextColors(selected: Int, unselected: Int) {
        selectedTextColor = selected
        unselectedTextColor = unselected
    }

    /** Sizes in sp of the selected and the other titles. */
    fun setTextSize(selected: Float, unselected: Float) {
        selectedTextSize = selected
        unselectedTextSize = unselected
    }

    /** The indicator's thickness in dp; 0 hides it. */
    fun setSelectedIndicatorHeight(dp: Int) {
        tabStrip.indicatorThickness = (dp * resources.displayMetrics.density).toInt()
        tabStrip.invalidate()
    }

    /** The indicator's colours, by tab, repeating. */
    fun setSelectedIndicatorColors(vararg colors: Int) {
        tabStrip.colorizer = TabColorizer { position -> colors[position % colors.size] }
        tabStrip.invalidate()
    }

    /** The gap in px between each end of the indicator and its tab's edge. */
    fun setSelectedLineMargin(margin: Int) {
        tabStrip.indicatorCornerRadius = margin
        tabStrip.invalidate()
    }

    /** A fixed indicator width in px, centred under the tab. */
    fun setSelectedLineWidth(width: Int) {
        tabStrip.indicatorWidth = width
        tabStrip.invalidate()
    }

    fun setItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    fun setViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(TabPageChangeListener(this, 0))
        refreshTabs()
    }

    /** Builds one title for each page of the pager's adapter again. */
    fun refreshTabs() {
        tabStrip.removeAllViews()
        val pager = viewPager ?: return
        val adapter = pager.adapter ?: return
        for (i in 0 until adapter.count) {
            val tab: View
            val title: TextView
            if (tabViewLayoutId != 0) {
                tab = LayoutInflater.from(context).inflate(tabViewLayoutId, tabStrip, false)
                title = tab.findViewById(tabTitleId)
            } else {
                // Every default tab's title carries the one title id, so each is found by it.
                if (tabTitleId == 0) tabTitleId = View.generateViewId()
                title = TextView(context).apply {
                    id = tabTitleId
                    gravity = Gravity.CENTER
                    val padding = (16 * resources.displayMetrics.density).toInt()
                    setPadding(padding, padding / 2, padding, padding / 2)
                }
                tab = title
            }
            title.text = adapter.getPageTitle(i)
            tab.setOnClickListener {
                itemClickListener?.onItemClick(i)
                pager.currentItem = i
            }
            tabStrip.addView(tab, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        styleTitles(pager.currentItem)
        tabStrip.selectedPosition = pager.currentItem
    }

    private fun styleTitles(selected: Int) {
        for (i in 0 until tabStrip.childCount) {
            val title = tabStrip.getChildAt(i).findViewById<TextView>(tabTitleId) ?: continue
            title.isSelected = i == selected
            title.setTextColor(ContextCompat.getColor(context, if (i == selected) selectedTextColor else unselectedTextColor))
            val size = if (i == selected) selectedTextSize else unselectedTextSize
            if (size > 0) title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        }
    }

    /** Scrolls the row so that the tab, moved on by offset px, stays in view. */
    fun scrollToTab(position: Int, offset: Int) {
        val tab = tabStrip.getChildAt(position) ?: return
        var x = tab.left + offset
        if (position > 0 || offset > 0) x -= titleOffset
        scrollTo(x, 0)
    }
}
