/*
 * Adapts AiLessonActivity to both listener interfaces: onAction stops the activity's recording,
 * and AiTryFinishedClickListener casts to this class to reach the activity.
 */
package com.cylazo.ailesson;

import com.cylazo.ailesson.view.AiLessonViewListener;
import com.cylazo.ailesson.view.AiTryFinishedListener;

public final class AiLessonActivityCallback implements AiLessonViewListener, AiTryFinishedListener {
    public final AiLessonActivity activity;

    public AiLessonActivityCallback(AiLessonActivity aiLessonActivity) {
        this.activity = aiLessonActivity;
    }

    @Override
    public void onAction() {
        this.activity.onStopRecord();
    }
}
