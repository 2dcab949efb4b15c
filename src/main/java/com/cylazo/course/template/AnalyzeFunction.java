/*
 * A no-argument callback tied to a TktSimpleExerciseView; its construction index picks one of four
 * actions. Indexes 0 and 2 show the binding's analyzeLayout, 1 empties the word card and resets
 * its background, and any other index posts NextEvent(0) from the view. Every branch returns
 * Unit.INSTANCE.
 */
package com.cylazo.course.template;

import android.view.View;
import android.view.ViewGroup;

import com.cylazo.R;
import com.cylazo.event.NextEvent;
import com.cylazo.ext.ExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.binding2.TktSimpleBinding;
import app.binding2.TktWordBinding;

public final class AnalyzeFunction implements Function0 {
    public final int index;
    public final TktSimpleExerciseView exerciseView;

    public AnalyzeFunction(TktSimpleExerciseView tktSimpleExerciseView, int i) {
        this.index = i;
        this.exerciseView = tktSimpleExerciseView;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        TktSimpleExerciseView tktSimpleExerciseView = this.exerciseView;
        switch (i) {
            case 0:
                ((TktSimpleBinding) tktSimpleExerciseView.getBinding()).analyzeLayout.setShown(true);
                return Unit.INSTANCE;
            case 1:
                // getWordCardBinding may return null, and so may the layout inside it; a missing
                // piece skips only the step that needs it.
                TktWordBinding wordCard = tktSimpleExerciseView.getWordCardBinding();
                if (wordCard != null) {
                    ViewGroup viewGroup = wordCard.tktWordCardLayout;
                    if (viewGroup != null) {
                        viewGroup.removeAllViews();
                    }
                }
                // Fetched again for the second step, so the background reset has its own null
                // checks independent of the clearing above.
                TktWordBinding wordCard2 = tktSimpleExerciseView.getWordCardBinding();
                if (wordCard2 != null) {
                    View view = wordCard2.tktWordCardView;
                    if (view != null) {
                        // Gives the emptied card view the gray grid drawable.
                        view.setBackgroundResource(R.drawable.bg_grid_gray);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                ((TktSimpleBinding) tktSimpleExerciseView.getBinding()).analyzeLayout.setShown(true);
                return Unit.INSTANCE;
            default:
                // Any index outside 0 to 2 ends here.
                ExtKt.postEvent(tktSimpleExerciseView, new NextEvent(0));
                return Unit.INSTANCE;
        }
    }
}
