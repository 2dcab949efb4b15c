/*
 * Handles the two choices in the dialog that asks a user whether to leave the lesson guide. Each
 * choice logs an analytics event whose name depends on the activity's plan B flag. Confirming
 * records a skip for new-user guides, may open the level guide, and then closes the screen.
 * Continuing advances the page index and redraws the page.
 */
package com.cylazo.course

import android.app.Dialog
import android.os.Bundle
import com.cylazo.api.GuideApi
import com.cylazo.guide.GuideLevelActivity
import com.cylazo.util.DialogResultCallback
import listener.GuideListener
import ui.ViewUtils

class LeaveGuideDialogListener(val activity: LessonGuideActivity) : GuideListener, DialogResultCallback {

    override fun onSelected(dialog: Dialog, which: Int) {
        // A choice of 0 confirms leaving; every other value is treated as cancel.
        if (which == 0) {
            if (!activity.isPlanB) {
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "guideClass_close_confirm")
            } else {
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "guide_retentionpopup_ce_click", "source", activity.sourceName())
            }
            if (activity.isNewUserGuide()) {
                GuideApi.recordGuide("skip_guide_lesson")
                // The level guide opens only when the stored ab_test value is exactly "A". The
                // current intent extras are copied so it receives the same launch data.
                if ((com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "ab_test", "") ?: "") == "A") {
                    val bundle = Bundle()
                    bundle.putAll(activity.intent.extras)
                    ViewUtils.launch(activity, GuideLevelActivity::class.java, bundle, 12)
                }
            }
            activity.logEvent("leave_page", "exit")
            // The activity finishes on every confirm path, including after the level guide has
            // been launched.
            activity.finish()
        } else {
            if (!activity.isPlanB) {
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "guideClass_close_cancel")
            } else {
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "guide_retentionpopup_cl_click", "source", activity.sourceName())
            }
        }
    }

    override fun continueLesson() {
        activity.logEvent("leave_page", "continue")
        // The index is moved past the current page before showPage, so the guide resumes at the
        // next page.
        activity.pageIndex++
        activity.showPage()
    }
}
