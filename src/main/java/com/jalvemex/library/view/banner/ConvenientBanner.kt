/*
 * setPages stores the holder and data, gives the pager a fresh adapter and rebuilds the dots. The
 * adapter makes a page on demand for each position through the holder, and a page listener
 * repaints the dots on each page change. Ids given to setPageIndicator before setPages are kept,
 * and their dots are made once setPages applies them again.
 */
package com.jalvemex.library.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A row of pages swiped sideways, one per item of its data, each made by the holder given with
 * setPages, with a dot for each page under it and a click listener told the page's position.
 */
class ConvenientBanner(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private val pager = ViewPager(context)
    private val indicator = LinearLayout(context)
    private var holder: BannerHolder? = null
    /**
     * Read both by the adapter's count and by the number of dots.
     */
    private var data: List<*> = emptyList<Any?>()
    /**
     * Index 0 is the current page's dot and index 1 the others'; null or fewer than two ids shows
     * no dots.
     */
    private var indicatorIds: IntArray? = null
    private var itemClickListener: OnItemClickListener? = null

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showIndicator(position)
        })
    }

    fun setPages(holder: BannerHolder, data: List<*>): ConvenientBanner {
        this.holder = holder
        this.data = data
        pager.adapter = PageAdapter()
        // Applied again so the number of dots matches the new data's size.
        setPageIndicator(indicatorIds)
        return this
    }

    /** The dot drawables: the current page's first, then the others'. */
    fun setPageIndicator(ids: IntArray?): ConvenientBanner {
        indicatorIds = ids
        indicator.removeAllViews()
        if (ids != null && ids.size >= 2) {
            // One dot for each data item.
            repeat(data.size) { indicator.addView(ImageView(context)) }
            // Marks the dot of the page the pager is on now.
            showIndicator(pager.currentItem)
        }
        return this
    }

    fun setOnItemClickListener(listener: OnItemClickListener?): ConvenientBanner {
        itemClickListener = listener
        return this
    }

    private fun showIndicator(position: Int) {
        val ids = indicatorIds ?: return
        for (i in 0 until indicator.childCount) {
            (indicator.getChildAt(i) as ImageView).setImageResource(if (i == position) ids[0] else ids[1])
        }
    }

    private inner class PageAdapter : PagerAdapter() {
        override fun getCount(): Int = data.size

        /**
         * instantiateItem returns the page view itself as its key, so an identity check matches
         * the two.
         */
        override fun isViewFromObject(view: View, any: Any): Boolean = view === any

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // holder!! relies on setPages having set the holder before the pager asks for pages.
            val page = holder!!.createView(context)
            holder!!.updateUI(context, position, data[position])
            // The click reports the position captured when this page was made.
            page.setOnClickListener { itemClickListener?.onItemClick(position) }
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            // Removes the view that instantiateItem added for this position.
            container.removeView(any as View)
        }
    }
}
