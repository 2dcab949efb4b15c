/*
 * Routes clicks on ChaoMainActivity to one of three actions, picked by an integer code fixed at
 * construction: close the screen, open ChaoSearchActivity, or open ChaoTXActivity.
 */
package com.cylazo.sparring;

import android.app.Activity;
import android.view.View;

import com.cylazo.me.vip.ChaoTXActivity;

import ui.ViewUtils;

public final class ChaoMainClickListener implements View.OnClickListener {
    // Selects which click action this listener runs.
    public final int action;
    public final ChaoMainActivity activity;

    public ChaoMainClickListener(ChaoMainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.finish();
                return;
            case 1:
                ViewUtils.open(activity, ChaoSearchActivity.class, false);
                return;
            // Any code other than 0 or 1 lands here, so 2 and also any out-of-range value open
            // ChaoTXActivity.
            default:
                ViewUtils.open(activity, ChaoTXActivity.class, false);
                return;
        }
    }
}
