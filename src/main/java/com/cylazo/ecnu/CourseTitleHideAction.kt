/*
 * Callback with two uses: mode 0 only clears the activity's isVipShowing flag, while any other
 * mode hides the title page layout, attaches the page-title-out animation and advances with
 * goNext.
 */
package com.cylazo.ecnu

import android.view.animation.AnimationUtils
import com.cylazo.R
import ui.ViewUtils

class CourseTitleHideAction(private val activity: ECNUCourseActivity, private val mode: Int) : () -> Unit {
    override fun invoke() {
        if (mode == 0) {
            activity.isVipShowing = false
        } else {
            ViewUtils.gone(activity.binding.titlePageLayout)
            
            activity.binding.titlePageLayout.animation = AnimationUtils.loadAnimation(
                activity,
                R.anim.page_title_out
            )
            activity.goNext()
        }
    }
}
