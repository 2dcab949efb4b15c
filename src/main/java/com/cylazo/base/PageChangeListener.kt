/*
 * One page-selection listener for two screens, chosen by the constructor. Tag 0 updates
 * ImageViewActivity's page counter, and tag 1 swaps MomentActivity's add button to match the
 * selected tab's type. In both cases items is indexed by the selected position.
 */
package com.cylazo.base

import androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener as OnPageChangeCallback
import com.jalvemex.library.base.BaseActivity
import com.cylazo.R
import com.cylazo.model.MomentTypeModel
import com.cylazo.talk.MomentActivity

class PageChangeListener : OnPageChangeCallback {
    val tag: Int
    val activity: BaseActivity
    val items: ArrayList<*>?

    override fun onPageSelected(position: Int) {
        if (this.tag != 0) {
            val activity = this.activity as MomentActivity
            // Type "wenda" gets the Q&A add icon and view tag 1; any other type gets the moment
            // icon and tag 0. The list must be non-null here, or the !! throws.
            if ((this.items!![position] as MomentTypeModel).type == "wenda") {
                activity.binding.momentAddView.tag = 1
                activity.binding.momentAddView.setImageResource(R.mipmap.qa_add)
            } else {
                activity.binding.momentAddView.tag = 0
                activity.binding.momentAddView.setImageResource(R.mipmap.moment_add)
            }
        } else {
            val activity = this.activity as ImageViewActivity
            // Shows a 1-based counter, so position 2 of 5 items reads "3/5"; a null list shows
            // "null" as the total.
            activity.binding.mCountTitleView
                .setText("${position + 1}/${items?.size ?: "null"}")
        }
    }

    constructor(activity: ImageViewActivity, items: ArrayList<*>?) {
        this.tag = 0
        this.activity = activity
        this.items = items
    }

    constructor(items: ArrayList<*>?, activity: MomentActivity) {
        this.tag = 1
        this.items = items
        this.activity = activity
    }
}
