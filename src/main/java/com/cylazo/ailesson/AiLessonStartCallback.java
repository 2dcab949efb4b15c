/*
 * Begins the lesson on a SingleClickListener click. Index 0 passes true to beginLesson only when
 * the activity has a record id, and any other index passes false.
 */
package com.cylazo.ailesson;

import android.view.View;

import anim.SingleClickListener;

public final class AiLessonStartCallback extends SingleClickListener {
    public final int index;
    public final AiLessonStartActivity activity;

    public AiLessonStartCallback(AiLessonStartActivity aiLessonStartActivity, int index) {
        this.index = index;
        this.activity = aiLessonStartActivity;
    }

    @Override
    public final void onSingleClick(View view) {
        switch (this.index) {
            case 0:
                AiLessonStartActivity aiLessonStartActivity = this.activity;
                // recordId must be non-null here: "" gives false and "abc" gives true.
                aiLessonStartActivity.beginLesson(aiLessonStartActivity.recordId.length() > 0, null);
                return;
            default:
                this.activity.beginLesson(false, null);
                return;
        }
    }
}
