/*
 * Boolean callback used by a ChoiceTemplate's translation layouts. It sets the exercise button to
 * state 1 when true and 3 when false. For variants 2 and 5 it then queues an AnalyzeShowAction on
 * the template after 300 ms, while other variants, such as 3 and 4 from TranslationSetupAction,
 * stop after the state change.
 */
package com.cylazo.course.template;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.binding2.LayoutXztBinding;

public final class TranslationVisibilityCallback implements Function1 {
    // Selects which of the merged callbacks this instance stands for.
    public final int variant;
    public final ChoiceTemplate template;

    public TranslationVisibilityCallback(ChoiceTemplate template, int variant) {
        this.variant = variant;
        this.template = template;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing fails on a null or non-Boolean argument, so callers must pass a real Boolean.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ChoiceTemplate choiceTemplate = this.template;
        if (booleanValue) {
            ((LayoutXztBinding) choiceTemplate.getBinding()).exerciseBtnLayout.setState(1);
        } else {
            ((LayoutXztBinding) choiceTemplate.getBinding()).exerciseBtnLayout.setState(3);
        }
        // Variants 2 and 5 reveal the analysis after a short pause.
        switch (this.variant) {
            case 2:
                // Both queued actions use an AnalyzeShowAction variant that shows the analysis
                // layout rather than posting NextEvent.
                choiceTemplate.runDelayed(300L, new AnalyzeShowAction(choiceTemplate, 0));
                break;
            case 5:
                choiceTemplate.runDelayed(300L, new AnalyzeShowAction(choiceTemplate, 1));
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
