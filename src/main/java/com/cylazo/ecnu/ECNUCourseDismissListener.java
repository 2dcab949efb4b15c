/*
 * On dialog dismissal, calls the activity's back handling unless the activity's dismissHandled
 * flag is already set. Both branches of the switch run the same check and call, so the type value
 * does not change the outcome.
 */
package com.cylazo.ecnu;

import android.content.DialogInterface;

public final class ECNUCourseDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final ECNUCourseActivity activity;

    public ECNUCourseDismissListener(ECNUCourseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int type = this.type;
        ECNUCourseActivity activity = this.activity;
        switch (type) {
            case 0:
                // With dismissHandled true, the dismissal leaves the activity alone.
                if (!activity.dismissHandled) {
                    activity.handleBack();
                    break;
                } else {
                    break;
                }
            default:
                if (!activity.dismissHandled) {
                    activity.handleBack();
                    break;
                } else {
                    break;
                }
        }
    }
}
