/*
 * Delivers a stored score to a RecordExerciseTemplate: it sets scoreReceived and reports a pass
 * when the score is at least 60.
 */
package com.cylazo.course.template;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScoreCompletionFunction implements Function0 {
    public final RecordExerciseTemplate template;
    public final double score;

    public ScoreCompletionFunction(RecordExerciseTemplate recordExerciseTemplate, double d) {
        this.template = recordExerciseTemplate;
        this.score = d;
    }

    @Override
    public final Object invoke() {
        RecordExerciseTemplate recordExerciseTemplate = this.template;
        // Set before onScoreResult, so the template already counts the score as received during
        // that call.
        recordExerciseTemplate.scoreReceived = true;
        // The threshold is inclusive: 60.0 passes and 59.9 fails.
        recordExerciseTemplate.onScoreResult(this.score >= 60.0d);
        return Unit.INSTANCE;
    }
}
