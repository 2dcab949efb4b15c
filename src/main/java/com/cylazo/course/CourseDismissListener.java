/*
 * Dismiss listener for CourseActivity dialogs, chosen by $r8$classId: id 1 calls
 * onDialogDismissed, and every other id resumes the lesson.
 */
package com.cylazo.course;

import android.content.DialogInterface;

public final /* synthetic */ class CourseDismissListener implements DialogInterface.OnDismissListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ CourseActivity activity;

    public /* synthetic */ CourseDismissListener(CourseActivity courseActivity, int i) {
        this.$r8$classId = i;
        this.activity = courseActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.$r8$classId;
        CourseActivity courseActivity = this.activity;
        switch (i) {
            case 0:
                // continueLesson is skipped while isExiting is set, so a dialog closed during exit
                // does not resume the lesson. The default branch applies the same check.
                if (!courseActivity.isExiting) {
                    courseActivity.continueLesson();
                }
                break;
            case 1:
                courseActivity.onDialogDismissed();
                break;
            default:
                if (!courseActivity.isExiting) {
                    courseActivity.continueLesson();
                }
                break;
        }
    }
}
