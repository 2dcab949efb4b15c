/*
 * Boolean callback for a TktSimpleExerciseView. It sets the exercise button state at once: true
 * gives 1 and false gives 3. It then schedules an AnalyzeFunction on the same view after 300 ms.
 * Variant 0 schedules AnalyzeFunction variant 2, and any other variant schedules variant 0.
 */
package com.cylazo.course.template;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.binding2.TktSimpleBinding;
import com.cylazo.ext.ExtKt;

public final class ExerciseBtnDelayedToggleAction implements Function1 {
    // Selects which follow-up action is scheduled after the toggle.
    public final int variant;
    public final TktSimpleExerciseView template;

    public ExerciseBtnDelayedToggleAction(TktSimpleExerciseView template, int variant) {
        this.variant = variant;
        this.template = template;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is unboxed without a check, so a null throws NullPointerException and a
        // non-Boolean throws ClassCastException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        TktSimpleExerciseView exerciseXzfComNoScoringTemplate = this.template;
        if (booleanValue) {
            ((TktSimpleBinding) exerciseXzfComNoScoringTemplate.getBinding()).exerciseBtnLayout.setState(1);
        } else {
            ((TktSimpleBinding) exerciseXzfComNoScoringTemplate.getBinding()).exerciseBtnLayout.setState(3);
        }
        // The button state is set before the follow-up is queued, so the state change is visible
        // during the 300 ms wait.
        switch (this.variant) {
            case 0:
                ExtKt.runDelayed(exerciseXzfComNoScoringTemplate, 300L, new AnalyzeFunction(exerciseXzfComNoScoringTemplate, 2));
                break;
            default:
                ExtKt.runDelayed(exerciseXzfComNoScoringTemplate, 300L, new AnalyzeFunction(exerciseXzfComNoScoringTemplate, 0));
                break;
        }
        return Unit.INSTANCE;
    }
}
