package com.cylazo.course

import androidx.viewpager.widget.ViewPager

/** The textbook lesson's tabs ("dialogue|...", "characters|...", "grammar|..."): a tab shown is logged by its key. */
class TextBookPageListener(
    private val labels: ArrayList<String>,
    private val activity: TextBookDetailActivity
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        val key = labels.getOrNull(position)?.substringBefore("|") ?: return
        androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "textBooksDetail_click_$key")
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
