/*
 * Deferred audio start for one entity on the lesson detail screen. The constructor's parameter
 * order sets the kind. (activity, entity, url) gives kind 1, which plays the user's recording at
 * speed 1.0. (url, activity, entity) gives kind 0, which plays the original audio at the screen's
 * playback speed. Both do nothing unless the entity is still the current one, so a callback that
 * arrives after the user has moved on starts no stale audio.
 */
package com.cylazo.discover2;

import com.cylazo.discover2.model.Discover2Entity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayAudioAction implements Function0<Unit> {

    public final int kind;
    public final Discover2LessonDetailActivity activity;
    public final Discover2Entity entity;
    public final String url;

    public PlayAudioAction(Discover2LessonDetailActivity activity, Discover2Entity entity, String url) {
        this.kind = 1;
        this.activity = activity;
        this.entity = entity;
        this.url = url;
    }

    public PlayAudioAction(String url, Discover2LessonDetailActivity activity, Discover2Entity entity) {
        this.kind = 0;
        this.url = url;
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                Discover2LessonDetailActivity lessonActivity = this.activity;
                Discover2Entity discover2Entity = this.entity;
                if (Discover2LessonDetailActivity.isCurrentEntity(lessonActivity, discover2Entity)) {
                    String str = this.url;
                    // The original source needs a non-empty url; a null or empty one simply skips
                    // playback.
                    if (str == null || str.length() == 0) {
                        return Unit.INSTANCE;
                    }
                    lessonActivity.startAudio(discover2Entity, Discover2LessonDetailActivity.PlayingAudioSource.ORIGIN, str, Discover2LessonDetailActivity.getPlaybackSpeed(), null);
                }
                return Unit.INSTANCE;
            default:
                Discover2LessonDetailActivity detailActivity = this.activity;
                Discover2Entity currentEntity = this.entity;
                if (Discover2LessonDetailActivity.isCurrentEntity(detailActivity, currentEntity)) {
                    detailActivity.startAudio(currentEntity, Discover2LessonDetailActivity.PlayingAudioSource.USER, this.url, 1.0f, null);
                }
                return Unit.INSTANCE;
        }
    }
}
