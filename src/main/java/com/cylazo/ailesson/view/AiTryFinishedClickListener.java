/*
 * Handles the two buttons of AiTryFinishedView through its onBackListener, which must be an
 * AiLessonActivityCallback because both branches cast it. Mode 0 builds a bundle with a fixed
 * "from" value. It hands that bundle, the activity, and an h_2 holding 13, the activity and the
 * same bundle to c_2.y. Any other mode finishes the activity when no StudyNext is set, or
 * otherwise opens that step through StudyNavigator.
 */
package com.cylazo.ailesson.view;

import android.os.Bundle;
import android.view.View;

import com.cylazo.ailesson.AiLessonActivity;
import com.cylazo.ailesson.AiLessonActivityCallback;
import com.cylazo.model.StudyNext;

import study.StudyNavigator;

public final class AiTryFinishedClickListener implements View.OnClickListener {
    public final AiTryFinishedView tryFinishedView;

    public final int mode;

    public AiTryFinishedClickListener(AiTryFinishedView aiTryFinishedView, int mode) {
        this.mode = mode;
        this.tryFinishedView = aiTryFinishedView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AiTryFinishedListener listener = this.tryFinishedView.onBackListener;
                if (listener != null) {
                    // Any other AiTryFinishedListener implementation would throw
                    // ClassCastException here.
                    AiLessonActivityCallback aiLessonActivityCallback = (AiLessonActivityCallback) listener;
                    Bundle bundle = com.alibaba.fastjson.parser.Builders.stringBundle("from", "试学");
                    AiLessonActivity aiLessonActivity = aiLessonActivityCallback.activity;
                    com.azure.core.util.serializer.c_2.y(bundle, aiLessonActivity,
                            new androidx.camera.camera2.adapter.h_2(13, aiLessonActivity, bundle));
                    return;
                }
                return;
            default:
                AiTryFinishedView aiTryFinishedView = this.tryFinishedView;
                AiTryFinishedListener listener2 = aiTryFinishedView.onBackListener;
                if (listener2 != null) {
                    StudyNext studyNext = aiTryFinishedView.studyNext;
                    AiLessonActivity aiLessonActivity2 = ((AiLessonActivityCallback) listener2).activity;
                    // A null studyNext closes the lesson screen. Otherwise openNext receives the
                    // activity, the StudyNext and an empty string.
                    if (studyNext == null) {
                        aiLessonActivity2.finish();
                    } else {
                        StudyNavigator.openNext(aiLessonActivity2, studyNext, "");
                    }
                    return;
                }
                return;
        }
    }
}
