/*
 * Play listener for the pinyin voice window: each play click logs one fixed analytics event
 * against the context, while play state changes are ignored.
 */
package com.cylazo.util

import android.content.Context
import com.cylazo.course.playview.PlayViewParent
import androidx.datastore.preferences.AnalyticsTracker as EventTracker

class PinyinVoiceListener(private val context: Context) : PlayViewParent.PlayActionListener {
    override fun onPlayClick() {
        EventTracker.trackEvent(context, "pinyinChart_click_pinyin_window_voice")
    }

    override fun onPlayStateChanged(state: Boolean) {
    }
}
