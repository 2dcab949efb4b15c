/*
 * Runs actions for the lesson start screen, picked by index. Index 0 builds and returns a new
 * ExoPlayer for the activity, 1 opens ChaoTXActivity, and any other index resets the screen's
 * state and then starts the lesson.
 */
package com.cylazo.ailesson;

import com.cylazo.me.vip.ChaoTXActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.ViewUtils;

public final class AiLessonStartAction implements Function0 {
    public final int index;
    public final AiLessonStartActivity activity;

    public AiLessonStartAction(AiLessonStartActivity aiLessonStartActivity, int index) {
        this.index = index;
        this.activity = aiLessonStartActivity;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        AiLessonStartActivity aiLessonStartActivity = this.activity;
        switch (index) {
            case 0:
                // Unlike the other branches, this one returns the player itself rather than Unit,
                // so whoever invokes index 0 gets the player as the result.
                return new androidx.media3.exoplayer.ExoPlayer.Builder(aiLessonStartActivity).build();
            case 1:
                ViewUtils.startActivity(aiLessonStartActivity, ChaoTXActivity.class, false);
                return Unit.INSTANCE;
            default:
                aiLessonStartActivity.resetState();
                aiLessonStartActivity.startLesson();
                return Unit.INSTANCE;
        }
    }
}
