/*
 * Reacts to page selection on a ViewPager in one of three ways, fixed by the constructor used.
 * Type 0 serves a textbook detail screen: it reads the selected item's key, logs an analytics
 * event and may hide a layout. Type 1 serves a grammar lesson view: it stores the chosen example
 * and updates its counter label. Type 2 swaps tab icons between selected and unselected.
 */
package com.cylazo.course

import android.content.Context
import android.widget.ImageView
import app.binding2.GrammarLayoutBinding
import com.cylazo.R
import com.cylazo.course.template.GrammarLessonView
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import ui.ViewUtils

/**
 * The scroll callbacks are empty, so only page selection has any effect.
 */
class PageChangeListener: OnPageChangeListener {
    /**
     * Type is fixed at construction. Target and items are public vars, so they can be reassigned
     * later.
     */
    val type: Int
    var target: Any?
    var items: ArrayList<*>?

    constructor() {
        // The no-argument constructor leaves target and items null. Both must be set, to an
        // IntArray and a list of ImageViews, before a page is selected, or the cast and the !!
        // throw.
        type = 2
        target = null
        items = null
    }

    constructor(items: ArrayList<*>?, target: TextBookDetailActivity?) {
        type = 0
        this.items = items
        this.target = target
    }

    constructor(target: GrammarLessonView?, items: ArrayList<*>?) {
        type = 1
        this.target = target
        this.items = items
    }

    private fun onPageScrollDragging(position: Int) {}
    private fun onPageScrollIdle(position: Int) {}
    private fun onPageScrollSettled(position: Int) {}
    private fun onPageScrollingMove(positionOffset: Float, position: Int, positionOffsetPixels: Int) {}
    private fun onPageScrollingEnd(positionOffset: Float, position: Int, positionOffsetPixels: Int) {}
    private fun onPageScrollingStart(positionOffset: Float, position: Int, positionOffsetPixels: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
        when (type) {
            0 -> {
                val activity = target as TextBookDetailActivity
                // Each item is a CharSequence whose key is the text before the first "|", so
                // "grammar|Grammar" gives "grammar". Keys that match no case do nothing.
                val key = (items!![position] as CharSequence).split("|")[0]
                when (key) {
                    "grammar" -> {
                        // The Q&A layout is hidden for the grammar and characters pages, while the
                        // dialogue page only logs. Nothing here shows the layout again.
                        ViewUtils.hide(activity.viewBinding().qaLayout)
                        androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "textBooksDetail_view_grammar")
                    }
                    "characters" -> {
                        ViewUtils.hide(activity.viewBinding().qaLayout)
                        androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "textBooksDetail_view_vocab")
                    }
                    "dialogue" -> {
                        androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "textBooksDetail_view_text")
                    }
                }
            }
            1 -> {
                val view = target as GrammarLessonView
                val context: Context? = view.context
                context?.let { androidx.datastore.preferences.AnalyticsTracker.logEvent(it, "grammarLearn_switchExplanation") }
                // The label shows a one-based position over the item count, so position 2 of 5
                // items reads as the example string followed by "3/5".
                view.sentenceIndex = position
                (view.binding as GrammarLayoutBinding).exampleValue.text =
                    view.context.getString(R.string.example) + (view.sentenceIndex + 1) + "/" + items!!.size
            }
            else -> {
                // Tab选择滑动
                val icons = target as IntArray
                // icons[1] is the selected image and icons[0] the unselected one. The selected
                // view gets icons[1] on each pass, and every other view gets icons[0].
                val views = items!!
                for (i in views.indices) {
                    val iv = views[position] as ImageView
                    iv.setImageResource(icons[1])
                    if (position != i) {
                        (views[i] as ImageView).setImageResource(icons[0])
                    }
                }
            }
        }
    }
}
