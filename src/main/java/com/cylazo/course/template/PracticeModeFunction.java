/*
 * A no-argument callback for a SubjectExerciseTemplate; its index picks one of three actions.
 * Index 0 returns a Boolean telling whether the exercise type's config mode is 1 or 4. Index 1
 * triggers the recording panel's record click if it has not been clicked. Index 2 and every other
 * index call complete, and both of these branches return Unit.INSTANCE.
 */
package com.cylazo.course.template;

import com.cylazo.model.BaseExrType;
import com.cylazo.model.Config;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.binding2.ImageSubjectBinding;

public final class PracticeModeFunction implements Function0 {
    public final int index;
    public final SubjectExerciseTemplate template;

    public PracticeModeFunction(SubjectExerciseTemplate subjectExerciseTemplate, int i) {
        this.index = i;
        this.template = subjectExerciseTemplate;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                SubjectExerciseTemplate subjectTemplate = this.template;
                // Any link of m.getType().getConfig().getMode() may be null; a null anywhere makes
                // that mode test fail rather than throw.
                BaseExrType baseExrType = subjectTemplate.m.getType();
                if (baseExrType != null) {
                    Config config = baseExrType.getConfig();
                    if (config != null) {
                        Integer mode = config.getMode();
                        // Mode 4 fails this test and is caught by the second lookup below; mode 2
                        // or a null mode falls through to false.
                        if (mode != null && mode.intValue() == 1) {
                            return Boolean.valueOf(true);
                        }
                    }
                }
                BaseExrType baseExrType2 = subjectTemplate.m.getType();
                if (baseExrType2 != null) {
                    Config config2 = baseExrType2.getConfig();
                    if (config2 != null) {
                        Integer mode2 = config2.getMode();
                        if (mode2 != null && mode2.intValue() == 4) {
                            return Boolean.valueOf(true);
                        }
                    }
                }
                return Boolean.valueOf(false);
            case 1:
                ExerciseTemplateView exerciseTemplateView = this.template;
                // clickRecord is called only while getClickedRecord reports false.
                if (!((ImageSubjectBinding) exerciseTemplateView.getBinding()).recordingPanel.getClickedRecord()) {
                    ((ImageSubjectBinding) exerciseTemplateView.getBinding()).recordingPanel.clickRecord();
                }
                return Unit.INSTANCE;
            case 2:
            // Index 2 and every index outside 0 to 1 complete the template.
            default:
                this.template.complete();
                return Unit.INSTANCE;
        }
    }
}
