/*
 * Handles clicks on the action plan screen and logs an analytics event for each mode before
 * acting. Mode 0 opens GuideLevelActivity, mode 1 opens CheckInHistoryActivity, and any other mode
 * asks ClockApi for mend info for the selected date.
 */
package com.cylazo.me;

import android.os.Bundle;
import android.view.View;

import androidx.datastore.preferences.AnalyticsTracker;

import com.cylazo.api.ClockApi;
import com.cylazo.ailesson.view.AiLessonMultiCallback;
import com.cylazo.guide.GuideLevelActivity;

import ui.ViewUtils;

public final class ActionPlanClickListener implements View.OnClickListener {
    public final int mode;
    public final ActionPlanActivity activity;

    public ActionPlanClickListener(ActionPlanActivity actionPlanActivity, int mode) {
        this.mode = mode;
        this.activity = actionPlanActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AnalyticsTracker.logEvent(this.activity, "goalPlan_change");
                Bundle bundle = new Bundle();
                bundle.putBoolean("fromTarget", true);
                ViewUtils.openActivityWithExtras(this.activity, GuideLevelActivity.class, bundle, 12);
                return;
            case 1:
                AnalyticsTracker.logEvent(this.activity, "goalPlan_streakHistory");
                ViewUtils.openActivity(this.activity, CheckInHistoryActivity.class, false);
                return;
            default:
                String date = this.activity.getSelectedDate();
                // The checkThisDay tag must hold a whole number, which is multiplied by 60, so a
                // tag of "3" gives 180; a missing or non-numeric tag throws.
                int duration = Integer.parseInt(this.activity.getBinding().checkThisDay.getTag().toString()) * 60;
                AnalyticsTracker.logEvent(this.activity, "goalPlan_streakRepair");
                // The date and the computed duration travel with the callback, along with the
                // constant 2.
                ClockApi.getMendInfo(date, new AiLessonMultiCallback(this.activity, date, duration, 2));
        }
    }
}
