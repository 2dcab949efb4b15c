/*
 * A one-argument callback for a CharacterWriteExerciseView that takes an Integer. When the value
 * is below 6 it posts an event from the view; then it shows the continue button with the
 * bottom_enter animation if it is not already visible. Index 0 posts a ResultEvent with Result.Yes
 * and CoinType.Test. Any other index posts a CoinEvent of 1.0 with CoinType.Write and the tag
 * character_linmo.
 */
package com.cylazo.course.template;

import com.jalvemex.library.R$anim;
import com.cylazo.event.CoinEvent;
import com.cylazo.event.ResultEvent;
import com.cylazo.ext.CoinType;
import com.cylazo.ext.ExtKt;
import com.cylazo.ext.Result;
import com.cylazo.view.BtnView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.binding2.CharacterWriteExerciseBinding;

public final class ResultRewardFunction implements Function1 {
    public final int index;
    public final CharacterWriteExerciseView exerciseView;

    public ResultRewardFunction(CharacterWriteExerciseView characterWriteExerciseView, int i) {
        this.index = i;
        this.exerciseView = characterWriteExerciseView;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0: {
                // The argument must be a non-null Integer. A 5 posts the event and 6 or more posts
                // nothing, but the button step below runs either way.
                int intValue = ((Integer) obj).intValue();
                ExerciseTemplateView templateView = this.exerciseView;
                if (intValue < 6) {
                    ExtKt.postEvent(templateView,
                            new ResultEvent(Result.Yes, 0.0, CoinType.Test, "", true, null, null, null, null, null,
                                    960, null));
                }
                BtnView btnContinueView = ((CharacterWriteExerciseBinding) templateView.getBinding()).btnContinueView;
                // Compared with 0, which is View.VISIBLE, so a button that is already shown is not
                // animated in again.
                if (com.huawei.hms.adapter.PrefsHelper.visibilityOf(btnContinueView, "btnContinueView", btnContinueView, "view") != 0) {
                    // Uses the bottom_enter animation from the R$anim resources, with the button's
                    // own context.
                    com.huawei.hms.adapter.PrefsHelper.showWithAnimation(btnContinueView.getContext(), R$anim.bottom_enter, btnContinueView,
                            btnContinueView);
                }
                return Unit.INSTANCE;
            }
            // Every index except 0 takes this branch.
            default: {
                int intValue2 = ((Integer) obj).intValue();
                ExerciseTemplateView templateView = this.exerciseView;
                // The same below-6 test as in case 0 guards the CoinEvent here.
                if (intValue2 < 6) {
                    ExtKt.postEvent(templateView,
                            new CoinEvent(1.0, CoinType.Write, 0.0, "", true, null, null, null, null, null,
                                    "character_linmo", 960, null));
                }
                BtnView btnContinueView = ((CharacterWriteExerciseBinding) templateView.getBinding()).btnContinueView;
                if (com.huawei.hms.adapter.PrefsHelper.visibilityOf(btnContinueView, "btnContinueView", btnContinueView, "view") != 0) {
                    com.huawei.hms.adapter.PrefsHelper.showWithAnimation(btnContinueView.getContext(), R$anim.bottom_enter, btnContinueView,
                            btnContinueView);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
