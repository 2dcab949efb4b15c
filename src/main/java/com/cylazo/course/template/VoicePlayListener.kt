/*
 * Play listener that logs an analytics event with the given context on each play tap and ignores
 * play-state changes.
 */
package com.cylazo.course.template

import android.content.Context
import com.cylazo.course.playview.PlayViewParent
import androidx.datastore.preferences.AnalyticsTracker as EventTracker

private class VoicePlayListener(private val context: Context) : PlayViewParent.PlayActionListener {
    override fun onPlayClick() {
        EventTracker.track(context, "practice_vioce")
    }

    override fun onPlayStateChanged(result: Boolean) {}
}
