/*
 * Reports each play-button tap as an analytics event; changes in playback state are ignored.
 */
package com.cylazo.course.template

import android.content.Context
import com.cylazo.course.playview.PlayViewParent
import androidx.datastore.preferences.AnalyticsTracker as EventTracker

class PlayCallback(private val context: Context): PlayViewParent.PlayActionListener {

    override fun onPlayClick() {
        EventTracker.onEvent(context, "practice_vioce")
    }

    override fun onPlayStateChanged(isFinish: Boolean) {

    }
}
