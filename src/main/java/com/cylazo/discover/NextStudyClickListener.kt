/*
 * Handles the next tap on the study screen. Users without the VIP flag are held at the trial share
 * when strategy is 2, and every item up to the current one must have a record or be an intro. Only
 * then is the current item deactivated, the index advanced and the activity refreshed.
 */
package com.cylazo.discover

import android.view.View
import anim.SingleClickListener
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.util.DialogUtil
import ui.showToast

class NextStudyClickListener(val activity: DiscoverStudyActivity) : SingleClickListener(500) {

    override fun onSingleClick(view: View) {
        // next
        val items = activity.studyItemViews
        val vip = App.instance.getSharedPreferences("CylaZo", 0).getInt("vip", 0) == 1
        val vipExpired = !vip && activity.strategy.value == 2
        // This is the integer percent of items reached, counting the current one. For example,
        // index 2 of 10 items gives 30.
        val progress = (activity.currentIndex + 1) * 100 / items.size
        val tryLessons = activity.tryPercent.value as Int
        if (progress >= tryLessons && vipExpired) {
            DialogUtil.showVipTryDialog(activity, "推荐课试学")
            return
        }
        var passed = true
        items.forEachIndexed { index, it ->
            if (index <= activity.currentIndex && it.recordInfo == null && !it.intro) {
                passed = false
            }
        }
        if (!passed) {
            activity.showToast(R.string.study_next_msg)
            return
        }
        items[activity.currentIndex].setActive(false, true, activity.showAll)
        activity.currentIndex += 1
        // On the last item the index is clamped back, so the refresh reshows that item.
        if (activity.currentIndex >= items.size) {
            activity.currentIndex = items.size - 1
        }
        activity.refreshCurrent(3)
    }
}
