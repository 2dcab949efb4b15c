/*
 * Handles the start screen's click targets by index. Index 0 closes the screen, 1 opens
 * AiLessonHistoryActivity with the lesson id under "id", 2 opens AiLessonTeacherActivity, and any
 * other index replays the activity's player from the start.
 */
package com.cylazo.ailesson;

import android.view.View;

import ui.ViewUtils;

public final class AiLessonStartClickListener implements View.OnClickListener {
    public final int index;
    public final AiLessonStartActivity activity;

    public AiLessonStartClickListener(AiLessonStartActivity aiLessonStartActivity, int index) {
        this.index = index;
        this.activity = aiLessonStartActivity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        AiLessonStartActivity aiLessonStartActivity = this.activity;
        switch (index) {
            case 0:
                aiLessonStartActivity.finish();
                return;
            case 1:
                ViewUtils.startActivityWithExtra(aiLessonStartActivity, "id", aiLessonStartActivity.lessonId, AiLessonHistoryActivity.class);
                return;
            case 2:
                ViewUtils.startActivity(aiLessonStartActivity, AiLessonTeacherActivity.class, false);
                return;
            default:
                // Seeking to 0 before setting playWhenReady makes playback restart from the
                // beginning instead of resuming where it stopped.
                aiLessonStartActivity.getPlayer().seekTo(0L);
                aiLessonStartActivity.getPlayer().setPlayWhenReady(true);
                return;
        }
    }
}
