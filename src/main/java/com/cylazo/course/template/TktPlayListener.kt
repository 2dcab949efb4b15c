/*
 * Records a fixed analytics event whenever the play control is clicked and ignores changes in
 * playback state.
 */
package com.cylazo.course.template

import android.content.Context
import com.cylazo.course.playview.PlayViewParent
import androidx.datastore.preferences.AnalyticsTracker as EventTracker

class TktPlayListener(private val context: Context) : PlayViewParent.PlayActionListener {
    override fun onPlayClick() {
        EventTracker.track(context, "practice_vioce")
    }

    override fun onPlayStateChanged(playing: Boolean) {
    }
}
