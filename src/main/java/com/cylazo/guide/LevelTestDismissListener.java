/*
 * Resumes the level test when a dialog is dismissed and the activity is not exiting, logging a
 * cancel analytics event first. The two types differ only in the event name, so both share the
 * same resume path.
 */
package com.cylazo.guide;

import android.content.DialogInterface;

public final class LevelTestDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final GuideLevelTestActivity activity;

    public LevelTestDismissListener(GuideLevelTestActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int type = this.type;
        GuideLevelTestActivity activity = this.activity;
        switch (type) {
            case 0:
                // When the activity is already exiting, the dismissal is ignored: no event is
                // logged and the test is not resumed.
                if (!activity.isExiting()) {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "levelTest_exit_cancel");
                    activity.resumeTest();
                }
                return;
            default:
                if (!activity.isExiting()) {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "levelTest_exit_old_cancel");
                    activity.resumeTest();
                }
                return;
        }
    }
}
