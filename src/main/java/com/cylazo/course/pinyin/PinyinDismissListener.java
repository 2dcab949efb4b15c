/*
 * Forwards a dialog's dismissal to PinyinActivity.onDialogDismissed unless the activity's
 * dismissHandled flag is already set.
 */
package com.cylazo.course.pinyin;

import android.content.DialogInterface;

public final class PinyinDismissListener implements DialogInterface.OnDismissListener {
    public final PinyinActivity activity;

    public PinyinDismissListener(PinyinActivity pinyinActivity) {
        this.activity = pinyinActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = PinyinActivity.DEFAULT_FLAG;
        PinyinActivity pinyinActivity = this.activity;
        // When dismissHandled is true the dismissal is dropped, so onDialogDismissed does not run
        // for a case the activity has marked.
        if (!pinyinActivity.dismissHandled) {
            pinyinActivity.onDialogDismissed();
        }
    }
}
