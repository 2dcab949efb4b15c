/*
 * No-argument callback for a LessonWordWriteView. Variant 0 clears the userTriggered flag that
 * WriteViewClickListener sets before a demo or reset. Other variants post WriteFinished(true)
 * through postEvent with the view.
 */
package com.cylazo.course.template;

import com.cylazo.event.WriteFinished;
import com.cylazo.ext.ExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WriteFinishedAction implements Function0 {
    // Variant 0 clears the user flag; any other variant reports the finished writing.
    public final int variant;
    public final LessonWordWriteView view;

    public WriteFinishedAction(LessonWordWriteView lessonWordWriteView, int variant) {
        this.variant = variant;
        this.view = lessonWordWriteView;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                LessonWordWriteView lessonWordWriteView = this.view;
                // The check only skips a redundant write; the flag ends false either way.
                if (lessonWordWriteView.userTriggered) {
                    lessonWordWriteView.userTriggered = false;
                }
                return Unit.INSTANCE;
            default:
                // The event is built fresh on each call, always with true.
                WriteFinished finished = new WriteFinished(true);
                ExtKt.postEvent(this.view, finished);
                return Unit.INSTANCE;
        }
    }
}
