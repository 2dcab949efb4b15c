/*
 * Routes clicks on a CharacterResultActivity. Mode 0 forwards the view to onReportClick, modes 1
 * and 2 run a continue step that ends in finish, and any other mode finishes at once.
 */
package com.cylazo.character;

import android.view.View;

public final class ResultClickListener implements View.OnClickListener {
    public final int mode;
    public final CharacterResultActivity activity;

    public ResultClickListener(int mode, CharacterResultActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        CharacterResultActivity activity = this.activity;
        switch (mode) {
            case 0: {
                activity.onReportClick(view);
                return;
            }
            case 1: {
                int i = CharacterResultActivity.FLAGS;
                // nextAction is replaced with a finish step first. The continue step in mode 3
                // calls whatever nextAction holds when it is invoked, so it closes the activity.
                activity.nextAction = new ResultStepAction(2, activity);
                ResultStepAction continueAction = new ResultStepAction(3, activity);
                activity.actionRequested = true;
                activity.runAction(new ResultContinueAction(activity, continueAction, 0));
                return;
            }
            case 2: {
                int i1 = CharacterResultActivity.FLAGS;
                // Mode 4 finishes directly and leaves nextAction untouched.
                ResultStepAction continueAction = new ResultStepAction(4, activity);
                activity.actionRequested = true;
                activity.runAction(new ResultContinueAction(activity, continueAction, 0));
                return;
            }
            default: {
                int i2 = CharacterResultActivity.FLAGS;
                activity.finish();
            }
        }
    }
}
