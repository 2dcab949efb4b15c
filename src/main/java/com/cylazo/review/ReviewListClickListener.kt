/*
 * Serves many controls of the review list screen through one class, with the constructor's action
 * code choosing the behaviour. Codes 0 and 2 open ReviewCourseActivity with the screen's review
 * type and a "tabList" origin. Other codes switch tabs, dismiss the hint, open or close the filter
 * panel, or toggle its checkboxes. Any code not listed applies the filter: it folds both
 * checkboxes into ReviewUtil.filterState, posts ReviewChoiceBeginEvent and closes the panel.
 */
package com.cylazo.review

import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import com.cylazo.R
import com.cylazo.event.ReviewChoiceBeginEvent
import com.cylazo.ext.postEvent
import com.cylazo.me.ViewTaskRunnable
import com.cylazo.review.model.ReviewUtil
import ui.ViewUtils

class ReviewListClickListener(val activity: ReviewListActivity, val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Empties the shared choice list before launching. Code 2 launches without
                // clearing it, so any existing choices remain.
                ReviewUtil.choiceList.clear()
                val intent = Intent(activity, ReviewCourseActivity::class.java)
                intent.putExtra("type",activity.reviewType)
                intent.putExtra("reviewFrom", "tabList")
                activity.startActivity(intent)
            }

            1 -> activity.hideFilter()
            2 -> {
                val intent = Intent(activity, ReviewCourseActivity::class.java)
                intent.putExtra("type",activity.reviewType)
                intent.putExtra("reviewFrom", "tabList")
                activity.startActivity(intent)
                // Runs ViewTaskRunnable on the clicked view's handler one second after the launch.
                v.postDelayed(ViewTaskRunnable(activity, 7), 1000)
            }

            3 -> activity.selectTab(true)
            4 -> activity.selectTab(false)
            5 -> {
                ViewUtils.hide(activity.binding.hintLayout)
                // Keeps the flag in step with the hint layout just hidden.
                activity.isHintShown = false
            }

            6 -> {
                // The dimming view's visibility stands for whether the filter panel is open, so
                // the same button both opens and closes it.
                if (activity.binding.alphaView.visibility == View.VISIBLE) {
                    activity.hideFilter()
                } else {
                    activity.binding.topBarLayout.iconRight.setImageResource(R.mipmap.icon_review_filter_select)
                    // The animation is attached before the view is shown, so it plays as the panel
                    // appears.
                    activity.binding.filterLayout.root.setAnimation(
                        AnimationUtils.loadAnimation(activity, com.jalvemex.library.R.anim.top_enter)
                    )
                    ViewUtils.show(activity.binding.filterLayout.root)
                    activity.binding.alphaView.setAnimation(
                        AnimationUtils.loadAnimation(activity, R.anim.activity_enter)
                    )
                    ViewUtils.show(activity.binding.alphaView)
                }
            }

            7 -> activity.hideFilter()
            // Codes 8 and 9 only invert a checkbox. Nothing is applied until the unlisted confirm
            // code runs.
            8 -> activity.binding.filterLayout.checkboxWeak.setChecked(
                !activity.binding.filterLayout.checkboxWeak.isChecked
            )

            9 -> activity.binding.filterLayout.checkboxCollect.setChecked(
                !activity.binding.filterLayout.checkboxCollect.isChecked
            )

            else -> {
                // 1 = weak only, 2 = collected only, 3 = both, 0 = none
                val filterState: Int = when {
                    // Both boxes checked gives 3, weak only gives 1, collected only gives 2, and
                    // neither gives 0.
                    activity.binding.filterLayout.checkboxWeak.isChecked -> {
                        if (activity.binding.filterLayout.checkboxCollect.isChecked) 3 else 1
                    }

                    activity.binding.filterLayout.checkboxCollect.isChecked -> 2
                    else -> 0
                }
                // The state is stored before the event is posted, so anything reacting to the
                // event reads the new value.
                ReviewUtil.filterState = filterState
                activity.postEvent(ReviewChoiceBeginEvent())
                activity.hideFilter()
            }
        }
    }
}
