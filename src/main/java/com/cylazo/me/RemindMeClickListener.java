/*
 * Routes clicks on RemindMeActivity by mode: modes 0 and 1 both finish the activity, and any other
 * mode opens WeekActivity through ViewUtils with false as the last argument.
 */
package com.cylazo.me;

import android.view.View;

import ui.ViewUtils;

public final class RemindMeClickListener implements View.OnClickListener {
    public final int mode;
    public final RemindMeActivity activity;

    public RemindMeClickListener(RemindMeActivity remindMeActivity, int mode) {
        this.mode = mode;
        this.activity = remindMeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                this.activity.finish();
                return;
            default:
                ViewUtils.openActivity(this.activity, WeekActivity.class, false);
        }
    }
}
