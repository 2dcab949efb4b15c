/*
 * No-argument callbacks for a LevelTestResultActivity, chosen by $r8$classId and always returning
 * Unit.INSTANCE. Id 0 and ids other than 1 and 2 clear resultVisible and finish the activity. Id 1
 * picks which grade to show. Id 2 hands a PlayAudioTask to AsyncTaskHelper.execute.
 */
package com.cylazo.course;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import task.AsyncTaskHelper;

public final /* synthetic */ class LevelTestResultCallback implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ LevelTestResultActivity activity;

    public /* synthetic */ LevelTestResultCallback(LevelTestResultActivity levelTestResultActivity, int i) {
        this.$r8$classId = i;
        this.activity = levelTestResultActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        LevelTestResultActivity levelTestResultActivity = this.activity;
        switch (i) {
            case 0:
                levelTestResultActivity.resultVisible = false;
                levelTestResultActivity.finish();
                return Unit.INSTANCE;
            case 1:
                // A nonzero score is bucketed: 85 and up gives "jj", 75 to 84 "jh", 60 to 74
                // "shk", and anything lower, including negatives, "jg". For example, 80 fails the
                // first test and passes 75 <= 80 < 85, so it gives "jh".
                int intExtra = levelTestResultActivity.getIntent().getIntExtra("score", 0);
                if (intExtra == 0) {
                    // A score of 0, which is also the default when the extra is missing, falls
                    // back to userGrade: 1 gives "jj", 2 "jh", 3 "shk" and 4 "jg". Any other value
                    // shows no grade.
                    int intExtra2 = levelTestResultActivity.getIntent().getIntExtra("userGrade", 0);
                    if (intExtra2 != 1) {
                        if (intExtra2 != 2) {
                            if (intExtra2 != 3) {
                                if (intExtra2 == 4) {
                                    levelTestResultActivity.showGrade("jg");
                                }
                            } else {
                                levelTestResultActivity.showGrade("shk");
                            }
                        } else {
                            levelTestResultActivity.showGrade("jh");
                        }
                    } else {
                        levelTestResultActivity.showGrade("jj");
                    }
                } else if (intExtra >= 85) {
                    levelTestResultActivity.showGrade("jj");
                } else if (75 <= intExtra && intExtra < 85) {
                    levelTestResultActivity.showGrade("jh");
                } else if (60 <= intExtra && intExtra < 75) {
                    levelTestResultActivity.showGrade("shk");
                } else {
                    levelTestResultActivity.showGrade("jg");
                }
                return Unit.INSTANCE;
            case 2:
                AsyncTaskHelper.execute(new PlayAudioTask(levelTestResultActivity, 1));
                return Unit.INSTANCE;
            default:
                levelTestResultActivity.resultVisible = false;
                levelTestResultActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
