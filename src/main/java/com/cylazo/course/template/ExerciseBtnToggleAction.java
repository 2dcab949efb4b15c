/*
 * Boolean callback that only updates an ExerciseTemplate's exercise button: true sets state 1 and
 * false sets state 3, whatever the variant.
 */
package com.cylazo.course.template;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.binding2.LayoutXztBinding;

public final class ExerciseBtnToggleAction implements Function1 {
    // Selects which of the merged callbacks this instance stands for; all of them behave the same.
    public final int variant;
    public final ExerciseTemplate template;

    public ExerciseBtnToggleAction(ExerciseTemplate template, int variant) {
        this.variant = variant;
        this.template = template;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException on unboxing, and the binding must be a
        // LayoutXztBinding for the cast to succeed.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ExerciseTemplate exerciseXvzComNoScoringTemplate = this.template;
        if (booleanValue) {
            ((LayoutXztBinding) exerciseXvzComNoScoringTemplate.getBinding()).exerciseBtnLayout.setState(1);
        } else {
            ((LayoutXztBinding) exerciseXvzComNoScoringTemplate.getBinding()).exerciseBtnLayout.setState(3);
        }
        return Unit.INSTANCE;
    }
}
