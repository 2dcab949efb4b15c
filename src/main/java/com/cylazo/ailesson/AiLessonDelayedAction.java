/*
 * Runs a callback after the lesson view has scrolled. Mode 0 scrolls aiLessonView to its end, then
 * schedules a mode-1 copy of itself 300 ms later, and that copy runs the callback and then calls
 * continueSession with null. The two constructors differ only in argument order, and that order
 * picks the mode.
 */
package com.cylazo.ailesson;

import com.cylazo.ext.ExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AiLessonDelayedAction implements Function0 {
    public final Function0 callback;

    // 0: scroll the lesson view, then run the callback after a delay; 1: run the callback
    public final int mode;
    public final AiLessonActivity activity;

    public AiLessonDelayedAction(Function0 function0, AiLessonActivity aiLessonActivity) {
        this.mode = 1;
        this.callback = function0;
        this.activity = aiLessonActivity;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Function0 function0 = this.callback;
        AiLessonActivity aiLessonActivity = this.activity;
        switch (mode) {
            case 0:
                aiLessonActivity.getBinding().aiLessonView.scrollToEnd();
                // The (callback, activity) argument order selects the mode-1 constructor, so the
                // delayed copy does not scroll again.
                ExtKt.runDelayed(aiLessonActivity, 300L, new AiLessonDelayedAction(function0, aiLessonActivity));
                return Unit.INSTANCE;
            default:
                function0.invoke();
                aiLessonActivity.continueSession(null);
                return Unit.INSTANCE;
        }
    }

    public AiLessonDelayedAction(AiLessonActivity aiLessonActivity, Function0 function0) {
        this.mode = 0;
        this.activity = aiLessonActivity;
        this.callback = function0;
    }
}
