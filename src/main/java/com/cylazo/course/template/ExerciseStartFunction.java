/*
 * A one-argument callback for an ExerciseAnalysisView that takes a Boolean. It sets
 * exerciseBtnLayout to state 1 for true or state 3 for false, then uses ExtKt.runDelayed to run an
 * ExerciseNextFunction after 300 ms. Index 0 schedules ExerciseNextFunction 0 and any other index
 * schedules 2. Both of those show analyzeLayout, so the two branches end the same way.
 */
package com.cylazo.course.template;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.binding2.TktLayoutBinding;
import com.cylazo.ext.ExtKt;

public final class ExerciseStartFunction implements Function1 {
    public final int index;
    public final ExerciseAnalysisView analysisView;

    public ExerciseStartFunction(ExerciseAnalysisView exerciseAnalysisView, int i) {
        this.index = i;
        this.analysisView = exerciseAnalysisView;
    }

    @Override
    public final Object invoke(Object obj) {
        ExerciseAnalysisView exerciseAnalysisView;
        int i;
        boolean booleanValue;
        switch (this.index) {
            case 0:
                exerciseAnalysisView = this.analysisView;
                // A null or non-Boolean argument throws on the cast or on unboxing.
                booleanValue = ((Boolean) obj).booleanValue();
                if (booleanValue) {
                    ((TktLayoutBinding) exerciseAnalysisView.getBinding()).exerciseBtnLayout.setState(1);
                } else {
                    ((TktLayoutBinding) exerciseAnalysisView.getBinding()).exerciseBtnLayout.setState(3);
                }
                // The button state changes first; analyzeLayout is shown only once the 300 ms
                // delay has passed.
                ExtKt.runDelayed(exerciseAnalysisView, 300L, new ExerciseNextFunction(exerciseAnalysisView, 0));
                return Unit.INSTANCE;
            // Every index except 0 takes this branch.
            default:
                i = 300;
                exerciseAnalysisView = this.analysisView;
                booleanValue = ((Boolean) obj).booleanValue();
                if (booleanValue) {
                    ((TktLayoutBinding) exerciseAnalysisView.getBinding()).exerciseBtnLayout.setState(1);
                } else {
                    ((TktLayoutBinding) exerciseAnalysisView.getBinding()).exerciseBtnLayout.setState(3);
                }
                ExtKt.runDelayed(exerciseAnalysisView, (long) i, new ExerciseNextFunction(exerciseAnalysisView, 2));
                return Unit.INSTANCE;
        }
    }
}
