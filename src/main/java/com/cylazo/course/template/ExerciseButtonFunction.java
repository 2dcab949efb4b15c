/*
 * A one-argument callback tied to an ExerciseFragment that takes a Boolean result. It sets the
 * fragment's exerciseBtnLayout to state 1 for true or state 3 for false, then runs an
 * ExerciseFragmentFunction after 300 ms. The construction index changes only which function is
 * scheduled: 0 schedules index 2, 1 schedules index 0, and any other index schedules index 1.
 */
package com.cylazo.course.template;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.binding2.SubjectContentBinding;

public final class ExerciseButtonFunction implements Function1 {
    public final int index;
    public final ExerciseFragment fragment;

    public ExerciseButtonFunction(ExerciseFragment exerciseFragment, int i) {
        this.index = i;
        this.fragment = exerciseFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ExerciseFragment exerciseFragment;
        int i;
        boolean booleanValue;
        switch (this.index) {
            case 0:
                exerciseFragment = this.fragment;
                // The argument must be a non-null Boolean; anything else throws on the cast or on
                // unboxing.
                booleanValue = ((Boolean) obj).booleanValue();
                // true maps to state 1 and false to state 3, the same mapping in all three
                // branches.
                if (booleanValue) {
                    ((SubjectContentBinding) exerciseFragment.getBinding()).exerciseBtnLayout.setState(1);
                } else {
                    ((SubjectContentBinding) exerciseFragment.getBinding()).exerciseBtnLayout.setState(3);
                }
                // The button state is set at once and the follow-up waits 300 ms, so it runs after
                // the state change.
                exerciseFragment.runDelayed(300L, new ExerciseFragmentFunction(exerciseFragment, 2));
                return Unit.INSTANCE;
            case 1:
                i = 300;
                exerciseFragment = this.fragment;
                booleanValue = ((Boolean) obj).booleanValue();
                if (booleanValue) {
                    ((SubjectContentBinding) exerciseFragment.getBinding()).exerciseBtnLayout.setState(1);
                } else {
                    ((SubjectContentBinding) exerciseFragment.getBinding()).exerciseBtnLayout.setState(3);
                }
                // The same 300 ms delay as case 0, held in i and widened to long.
                exerciseFragment.runDelayed((long) i, new ExerciseFragmentFunction(exerciseFragment, 0));
                return Unit.INSTANCE;
            // Every index other than 0 and 1 lands here and schedules ExerciseFragmentFunction
            // index 1.
            default:
                i = 300;
                exerciseFragment = this.fragment;
                booleanValue = ((Boolean) obj).booleanValue();
                if (booleanValue) {
                    ((SubjectContentBinding) exerciseFragment.getBinding()).exerciseBtnLayout.setState(1);
                } else {
                    ((SubjectContentBinding) exerciseFragment.getBinding()).exerciseBtnLayout.setState(3);
                }
                exerciseFragment.runDelayed((long) i, new ExerciseFragmentFunction(exerciseFragment, 1));
                return Unit.INSTANCE;
        }
    }
}
