/*
 * A no-argument callback for a WordTktExerciseView. Index 0 posts NextEvent(0) from the view and
 * returns Unit, 1 returns whatever WordTktExerciseView.finishStep returns, and any other index
 * returns the result of resetStep.
 */
package com.cylazo.course.template;

import com.cylazo.event.NextEvent;
import com.cylazo.ext.ExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NextEventFunction implements Function0 {
    public final int index;
    public final WordTktExerciseView exerciseView;

    public NextEventFunction(WordTktExerciseView wordTktExerciseView, int i) {
        this.index = i;
        this.exerciseView = wordTktExerciseView;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        WordTktExerciseView wordTktExerciseView = this.exerciseView;
        switch (i) {
            case 0:
                ExtKt.postEvent(wordTktExerciseView, new NextEvent(0));
                return Unit.INSTANCE;
            case 1:
                return WordTktExerciseView.finishStep(wordTktExerciseView);
            // Every index other than 0 and 1, negatives included, resets the step.
            default:
                return WordTktExerciseView.resetStep(wordTktExerciseView);
        }
    }
}
