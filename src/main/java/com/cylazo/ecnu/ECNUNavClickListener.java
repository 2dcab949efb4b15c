/*
 * Handles navigation clicks for two activities: type 0 finishes the main activity, type 1 opens
 * the main activity's drawer, and any other type finishes the unit activity with its exit
 * transition. The casts require the passed activity to match the type, or the click throws a
 * ClassCastException.
 */
package com.cylazo.ecnu;

import android.view.View;

import com.cylazo.base.CylaZoBaseActivity;

public final class ECNUNavClickListener implements View.OnClickListener {
    public final int type;
    public final CylaZoBaseActivity activity;

    public ECNUNavClickListener(CylaZoBaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        CylaZoBaseActivity activity = this.activity;
        switch (type) {
            case 0:
                ((ECNUMainActivity) activity).finish();
                break;
            case 1:
                // 5 is Gravity.END
                ((ECNUMainActivity) activity).getBinding().drawerLayout.openDrawer(5);
                break;
            default:
                ((ECNUUnitActivity) activity).finishAfterTransition();
                break;
        }
    }
}
