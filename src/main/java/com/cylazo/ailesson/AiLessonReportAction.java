/*
 * Runs one of the report screen's actions, chosen by index. Index 1 handles the report action
 * under "ai_lesson_report", and every other index, 0 included, exits the report.
 */
package com.cylazo.ailesson;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AiLessonReportAction implements Function0 {
    public final int index;
    public final AiLessonReportActivity activity;

    public AiLessonReportAction(AiLessonReportActivity aiLessonReportActivity, int index) {
        this.index = index;
        this.activity = aiLessonReportActivity;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        AiLessonReportActivity aiLessonReportActivity = this.activity;
        switch (index) {
            case 0:
                aiLessonReportActivity.exitReport();
                return Unit.INSTANCE;
            case 1:
                aiLessonReportActivity.handleReportAction("ai_lesson_report");
                return Unit.INSTANCE;
            // Indices other than 0 and 1 fall here and behave exactly like 0.
            default:
                aiLessonReportActivity.exitReport();
                return Unit.INSTANCE;
        }
    }
}
