/*
 * A PlayListener whose onPlay passes an event name, chosen by its index, to
 * AnalyticsTracker.logEvent together with the stored context. Indexes 0 and 3 each have their own
 * name; 1, 2 and every other index share a single name.
 */
package com.cylazo.course.template;

import android.content.Context;

import player.PlayListener;

public final class PracticeVoiceCallback implements PlayListener {
    public final int index;
    public final Context context;

    public PracticeVoiceCallback(Context context, int i) {
        this.index = i;
        this.context = context;
    }

    /** The templates' form with a third flag, which the callback does not read. */
    public PracticeVoiceCallback(Context context, int i, boolean flag) {
        this(context, i);
    }

    @Override
    public void onPlay() {
        // The switch only chooses the event name; nothing else happens on play.
        switch (this.index) {
            case 0:
                androidx.datastore.preferences.AnalyticsTracker.logEvent(this.context, "practice_recording_voice");
                return;
            case 1:
                androidx.datastore.preferences.AnalyticsTracker.logEvent(this.context, "practice_vioce");
                return;
            case 2:
                androidx.datastore.preferences.AnalyticsTracker.logEvent(this.context, "practice_vioce");
                return;
            case 3:
                androidx.datastore.preferences.AnalyticsTracker.logEvent(this.context, "vocabLearn_voice");
                return;
            // Any index above 3 or below 0 logs the same name as cases 1 and 2.
            default:
                androidx.datastore.preferences.AnalyticsTracker.logEvent(this.context, "practice_vioce");
                return;
        }
    }
}
