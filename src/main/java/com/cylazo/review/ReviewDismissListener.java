/*
 * Handles dismissal of a dialog on the review course screen, with the reaction chosen by the type
 * given at construction. Type 0 calls onDialogClosed only while the activity's actionHandled flag
 * is false, and every other type finishes the activity.
 */
package com.cylazo.review;

import android.content.DialogInterface;

public final class ReviewDismissListener implements DialogInterface.OnDismissListener {
    // Selects what happens when the dialog is dismissed
    public final int type;

    public final ReviewCourseActivity activity;

    public ReviewDismissListener(ReviewCourseActivity reviewCourseActivity, int type) {
        this.type = type;
        this.activity = reviewCourseActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int type = this.type;
        ReviewCourseActivity reviewCourseActivity = this.activity;
        switch (type) {
            case 0:
                // The flag is read when the dismissal happens, not when the listener is built, so
                // setting actionHandled to true before the dialog closes suppresses
                // onDialogClosed.
                if (!reviewCourseActivity.actionHandled) {
                    reviewCourseActivity.onDialogClosed();
                }
                break;
            case 1:
                reviewCourseActivity.finish();
                break;
            default:
                reviewCourseActivity.finish();
                break;
        }
    }
}
