/*
 * Routes clicks on the level test result screen by selector. Done and leave both set exitRequested
 * and run the same before-exit chain; only done logs an event. Test again relaunches
 * LevelTestActivity and finishes this screen, and share opens the share activity.
 */
package com.cylazo.course

import android.os.Bundle
import android.view.View
import androidx.datastore.preferences.AnalyticsTracker
import ui.ViewUtils

class LevelTestResultClickListener(
    private val activity: LevelTestResultActivity,
    // 0 -> done, 1 -> test again, 2 -> leave without tracking, else -> share
    private val selector: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (selector) {
            0 -> {
                AnalyticsTracker.logEvent(activity, "certificatesMedal_click_done")
                val action = LevelTestResultAction(activity, 3)
                activity.exitRequested = true
                activity.beforeExit(LevelTestResultConfigCallback(activity, action, 0))
            }
            1 -> {
                AnalyticsTracker.logEvent(activity, "certificatesMedal_click_testAgain")
                val bundle = Bundle()
                // Forwards the id and userScore this screen was opened with, and the score
                // defaults to 0 when it is absent.
                bundle.putString("id", ViewUtils.stringExtra(activity.intent, "id"))
                bundle.putInt("userScore", activity.intent.getIntExtra("userScore", 0))
                ViewUtils.launchActivity(activity, LevelTestActivity::class.java, bundle, 12)
                activity.finish()
            }
            2 -> {
                val action = LevelTestResultAction(activity, 3)
                activity.exitRequested = true
                activity.beforeExit(LevelTestResultConfigCallback(activity, action, 0))
            }
            else -> {
                AnalyticsTracker.logEvent(activity, "certificatesMedal_click_share")
                // Passes this screen's extras unchanged, and unlike test again, this activity
                // stays open underneath.
                ViewUtils.launchActivity(activity, LevelTestResultShareActivity::class.java, activity.intent.extras, 12)
            }
        }
    }
}
