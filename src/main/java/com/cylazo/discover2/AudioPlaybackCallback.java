/*
 * Playback listener tied to one entity and one audio source of the lesson detail screen. Each
 * callback first asks the activity whether that entity id and source are still the ones playing,
 * so events from playback that has since been replaced are ignored.
 */
package com.cylazo.discover2;

import com.cylazo.R;
import com.cylazo.base.StateListener;
import com.cylazo.discover2.model.Discover2Entity;

import kotlin.jvm.functions.Function0;

import ui.ViewUtils;

public final class AudioPlaybackCallback implements StateListener {

    public final Discover2LessonDetailActivity activity;
    public final Discover2Entity entity;
    public final Discover2LessonDetailActivity.PlayingAudioSource source;
    public final Function0 onDone;

    public AudioPlaybackCallback(Discover2LessonDetailActivity activity, Discover2Entity entity, Discover2LessonDetailActivity.PlayingAudioSource source, Function0 onDone) {
        this.activity = activity;
        this.entity = entity;
        this.source = source;
        this.onDone = onDone;
    }

    @Override
    public final void error() {
        Integer id = entity.getId();
        if (activity.isPlayingSource(id, source)) {
            ViewUtils.showToast(activity, R.string.network_error);
        }
    }

    @Override
    public final void onStateChanged(boolean playWhenReady, boolean isPlaying) {
        Integer id = entity.getId();
        if (activity.isPlayingSource(id, source)) {
            if (onDone != null) {
                onDone.invoke();
            }
        }
    }
}
