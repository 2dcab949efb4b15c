/*
 * Dismiss listener whose $r8$classId selects the host activity. Id 0 casts it to LevelTestActivity
 * and calls getInfo unless isExiting is set. Any other id casts it to LevelTestResultShareActivity
 * and finishes it, so dismissing the dialog also closes that screen.
 */
package com.cylazo.course;

import android.content.DialogInterface;

import com.cylazo.base.CylaZoBaseActivity;

public final /* synthetic */ class LevelTestDismissListener implements DialogInterface.OnDismissListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ CylaZoBaseActivity activity;

    public /* synthetic */ LevelTestDismissListener(CylaZoBaseActivity cylaZoBaseActivity, int i) {
        this.$r8$classId = i;
        this.activity = cylaZoBaseActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        CylaZoBaseActivity cylaZoBaseActivity = this.activity;
        switch (this.$r8$classId) {
            case 0:
                if (!((LevelTestActivity) cylaZoBaseActivity).isExiting) {
                    ((LevelTestActivity) cylaZoBaseActivity).getInfo();
                }
                break;
            default:
                ((LevelTestResultShareActivity) cylaZoBaseActivity).finish();
                break;
        }
    }
}
