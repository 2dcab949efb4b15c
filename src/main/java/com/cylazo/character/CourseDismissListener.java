/*
 * When a dialog over a CharacterCourseActivity is dismissed, resumes the exercise unless the
 * activity's timer is running.
 */
package com.cylazo.character;

import android.content.DialogInterface;

import com.cylazo.course.template.ExerciseTemplateView;

public final class CourseDismissListener implements DialogInterface.OnDismissListener {
    public final CharacterCourseActivity activity;

    public CourseDismissListener(CharacterCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = CharacterCourseActivity.INITIAL_STATE;
        CharacterCourseActivity activity = this.activity;
        // Only when the timer is idle: the current template, if any, gets onStateChanged(false),
        // lastTime is reset to now and the player resumes.
        if(!activity.isTimerRunning) {
            ExerciseTemplateView template = activity.currentTemplate;
            if(template != null) {
                template.onStateChanged(false);
            }
            activity.lastTime = System.currentTimeMillis();
            activity.resumePlayer();
        }
    }
}
