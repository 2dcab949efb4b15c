/*
 * Handles the confirm button of the level test's exit dialogs and the end of its action timer.
 * Mode 0 leaves for the level screen, mode 1 returns to the start screen, and any other mode
 * requests audio recording permission. Both leaving paths set isExiting before finishing, and
 * GuideLevelTestDismissListener checks that flag so it won't resume a test that is closing.
 */
package com.cylazo.guide

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.datastore.preferences.AnalyticsTracker
import com.cylazo.course.template.LayoutDHT
import com.cylazo.course.template.LayoutLYT
import com.cylazo.course.view.ActionTimerListener
import com.cylazo.util.DialogResultCallback
import ui.ViewUtils
import androidx.core.app.ActivityCompat
import stack.ActivityStack

class GuideLevelTestDialogCallback(
    private val activity: GuideLevelTestActivity,
    private val mode: Int
) : DialogResultCallback, ActionTimerListener {

    override fun onComplete() {
        val b = activity
        // Runs only while the timer view is visible, and hides it first, so a repeated call does
        // nothing.
        if (b.binding.actionTimerView.visibility == View.VISIBLE) {
            ViewUtils.gone(b.binding.actionTimerView)
            val template = b.currentTemplate
            // LYT and DHT templates handle the countdown end themselves; any other template moves
            // straight to the next exercise.
            when {
                template is LayoutLYT -> template.onCountdownEnd()
                template is LayoutDHT -> template.onTimeout()
                else -> b.nextExercise()
            }
        }
    }

    override fun onSelected(dialog: Dialog, which: Int) {
        when (mode) {
            0 -> {
                val b = activity
                AnalyticsTracker.logEvent(b, "levelTest_exit_confirm")
                val bundle = Bundle()
                val intent = b.intent?.extras
                if (intent != null) {
                    bundle.putAll(intent)
                }
                ViewUtils.launchActivity(b, GuideLevelActivity::class.java, bundle, 12)
                b.isExiting = true
                b.finish()
                return
            }

            1 -> {
                val b = activity
                AnalyticsTracker.logEvent(b, "levelTest_exit_old_confirm")
                // Any existing start screen is finished first, and the new one gets only the
                // fromTarget and isGuide flags, each false when absent.
                ActivityStack.getInstance().finishActivity(GuideStartActivity::class.java)
                val bundle = Bundle()
                bundle.putBoolean("fromTarget", b.intent.getBooleanExtra("fromTarget", false))
                bundle.putBoolean("isGuide", b.intent.getBooleanExtra("isGuide", false))
                ViewUtils.launchActivity(b, GuideStartActivity::class.java, bundle, 12)
                b.isExiting = true
                b.finish()
                return
            }

            else -> {
                val b = activity
                ActivityCompat.requestPermissions(b, arrayOf("android.permission.RECORD_AUDIO"), 10)
                return
            }

        }
    }
}
