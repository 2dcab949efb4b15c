/*
 * Click handler for the remind guide screen: types 0 and 1 both close the activity, and any other
 * type opens GuideWeekActivity through ViewUtils.openActivity, passing false.
 */
package com.cylazo.guide;

import android.view.View;

import ui.ViewUtils;

public final class GuideRemindClickListener2 implements View.OnClickListener {
    public final int type;
    public final GuideRemindActivity activity;

    public GuideRemindClickListener2(GuideRemindActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        GuideRemindActivity guideRemindActivity = this.activity;
        // The type is fixed at construction, so a given instance always performs the same action.
        switch (type) {
            case 0: {
                guideRemindActivity.finish();
                return;
            }
            case 1: {
                guideRemindActivity.finish();
                return;
            }
            default: {
                ViewUtils.openActivity(guideRemindActivity, GuideWeekActivity.class, false);
                return;
            }
        }
    }
}
