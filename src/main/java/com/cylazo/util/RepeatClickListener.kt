/*
 * Play listener that logs a repeat-click analytics event against the score dialog's root view,
 * tagged with the stored value under the key source; play state changes are ignored.
 */
package com.cylazo.util

import com.cylazo.course.playview.PlayViewParent
import androidx.datastore.preferences.AnalyticsTracker as EventTracker
import app.binding2.ScoreDialogBinding

class RepeatClickListener(
    private val binding: ScoreDialogBinding,
    private val source: String
) :
    PlayViewParent.PlayActionListener {
    override fun onPlayClick() {
        EventTracker.trackViewEvent(binding.root, "guide_record_rp_repeat_click", "source", source)
    }

    override fun onPlayStateChanged(state: Boolean) {
    }
}
