/*
 * A no-argument callback tied to an ExerciseAnalysisView whose index picks one action. Indexes 0
 * and 2 show analyzeLayout, 1 calls setAnswerPending(false), and any other index posts
 * NextEvent(0) from the view. Each branch returns Unit.INSTANCE.
 */
package com.cylazo.course.template;

import com.cylazo.event.NextEvent;
import com.cylazo.ext.ExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.binding2.TktLayoutBinding;

public final class ExerciseNextFunction implements Function0 {
    public final int index;
    public final ExerciseAnalysisView analysisView;

    public ExerciseNextFunction(ExerciseAnalysisView exerciseAnalysisView, int i) {
        this.index = i;
        this.analysisView = exerciseAnalysisView;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        ExerciseAnalysisView exerciseAnalysisView = this.analysisView;
        switch (i) {
            case 0:
                ((TktLayoutBinding) exerciseAnalysisView.getBinding()).analyzeLayout.setShown(true);
                return Unit.INSTANCE;
            case 1:
                exerciseAnalysisView.setAnswerPending(false);
                return Unit.INSTANCE;
            case 2:
                ((TktLayoutBinding) exerciseAnalysisView.getBinding()).analyzeLayout.setShown(true);
                return Unit.INSTANCE;
            // Reached by any index above 2 or below 0.
            default:
                ExtKt.postEvent(exerciseAnalysisView, new NextEvent(0));
                return Unit.INSTANCE;
        }
    }
}
