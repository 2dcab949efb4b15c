/*
 * Function0 steps for a CharacterResultActivity, chosen by mode. Mode 0 builds the list adapter,
 * modes 1, 3 and 5 call the activity's current nextAction, and modes 2 and 4 finish the activity.
 * Any other mode opens the report named character_report.
 */
package com.cylazo.character;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import factory.AdapterFactory;

import app.binding2.CharacterItemBinding2;

import com.jalvemex.library.base.CallbackAdapter;

public final class ResultStepAction implements Function0<Object> {
    public final int mode;
    public final CharacterResultActivity activity;

    public ResultStepAction(int mode, CharacterResultActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        CharacterResultActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int i = CharacterResultActivity.FLAGS;
                // Returns the adapter itself, built from the item binding's inflate reference, a
                // CharacterListBinder in mode 1 and CallbackAdapter(15). Every other mode returns
                // Unit.INSTANCE.
                return AdapterFactory.create(CharacterItemBinding2::inflate, new CharacterListBinder(activity, 1), new CallbackAdapter(15));
            }
            case 1: {
                // nextAction is read when this step runs, not when it is constructed, so it must
                // be assigned before then.
                activity.nextAction.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                int i1 = CharacterResultActivity.FLAGS;
                activity.finish();
                return Unit.INSTANCE;
            }
            case 3: {
                activity.nextAction.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                int i2 = CharacterResultActivity.FLAGS;
                activity.finish();
                return Unit.INSTANCE;
            }
            case 5: {
                activity.nextAction.invoke();
                return Unit.INSTANCE;
            }
            default: {
                int i3 = CharacterResultActivity.FLAGS;
                activity.openReport("character_report");
                return Unit.INSTANCE;
            }
        }
    }
}
