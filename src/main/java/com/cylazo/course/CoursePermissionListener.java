/*
 * Dialog selection callback for a BaseLessonStartActivity, in which the selected index i is
 * ignored and $r8$classId alone decides the action. Id 0 requests the RECORD_AUDIO permission with
 * request code 10, and any other id calls checkAppVersion(true).
 */
package com.cylazo.course;

import android.app.Dialog;

import com.cylazo.util.DialogResultCallback;

import permission.PermissionRequester;

public final /* synthetic */ class CoursePermissionListener implements DialogResultCallback {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BaseLessonStartActivity activity;

    public /* synthetic */ CoursePermissionListener(BaseLessonStartActivity baseLessonStartActivity, int i) {
        this.$r8$classId = i;
        this.activity = baseLessonStartActivity;
    }

    @Override // com.cylazo.util.DialogResultCallback
    public final void onSelected(Dialog dialog, int i) {
        int i2 = this.$r8$classId;
        BaseLessonStartActivity baseLessonStartActivity = this.activity;
        switch (i2) {
            case 0:
                PermissionRequester.request(baseLessonStartActivity, new String[]{"android.permission.RECORD_AUDIO"}, 10);
                return;
            default:
                baseLessonStartActivity.checkAppVersion(true);
                return;
        }
    }
}
