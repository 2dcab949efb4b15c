package com.cylazo.course.template;

import android.content.Context;

import player.PlayListener;

/**
 * Logs an analytics event each time playback starts, and the index chooses the event name.
 */
public final class PracticeVoiceCallback implements PlayListener, n7.q {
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
    public n7.p_2 f(n7.v_2 loaderFactory) {
        // The loader factory argument is not used; a new loader is built from the stored context.
        return new n7.l_2(this.context, 1);
    }

    @Override
    public void onPlay() {
        // The event names are matched exactly, so they have to stay spelled as written, including
        // "vioce".
        switch (this.index) {
            case 0:
                androidx.datastore.preferences.a_2.G(this.context, "practice_recording_voice");
                return;
            case 1:
                androidx.datastore.preferences.a_2.G(this.context, "practice_vioce");
                return;
            case 2:
                androidx.datastore.preferences.a_2.G(this.context, "practice_vioce");
                return;
            case 3:
                androidx.datastore.preferences.a_2.G(this.context, "vocabLearn_voice");
                return;
            default:
                androidx.datastore.preferences.a_2.G(this.context, "practice_vioce");
                return;
        }
    }

    @Override
    public void t() {
        int i = this.index;
    }
}
