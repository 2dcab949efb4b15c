/*
 * Dispatches clicks on lesson controls to the host according to where: 1 toggles the stored
 * subtitle preference, refreshes the text and logs the change; 2 and 3 seek and play at normal or
 * changed speed; 0 toggles the volume; any other value plays or resumes.
 */
package com.cylazo.course.template

import android.view.View
import androidx.datastore.preferences.AnalyticsTracker
import com.cylazo.base.AppContextHolder

internal class LessonActionClickListener(private val host: LessonActionHandler, private val where: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (where) {
            1 -> {
                // The old value (default true) is negated and written before updateTextVisibility,
                // so the host sees the new setting. An old value of false means the subtitle was
                // just opened.
                val flag = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("showOrHintKewenContent", true)
                AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).edit().putBoolean("showOrHintKewenContent", !flag).apply()
                host.updateTextVisibility()
                host.context?.let {
                    if (!flag){
                        AnalyticsTracker.logEvent(it, "textLearn_openSubtitle")
                    }else{
                        AnalyticsTracker.logEvent(it, "textLearn_closeSubtitle")
                    }
                }
            }
            2 -> host.seekAndPlayNormal(v)
            3 -> host.seekAndPlaySpeed(v)
            0 -> host.toggleVolume()
            else -> host.playOrResume()
        }
    }
}
