/*
 * Type 0 closes the start screen; any other type opens the user list for a result with request
 * code 12, passing isDiscover as true and the activity's lid.
 */
package com.cylazo.ecnu;

import android.os.Bundle;
import android.view.View;

import com.cylazo.course.UserListActivity;

import ui.ViewUtils;

public final class ECNUStartClickListener implements View.OnClickListener {
    public final int type;
    public final ECNUStartActivity activity;

    public ECNUStartClickListener(ECNUStartActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        ECNUStartActivity activity = this.activity;
        switch (type) {
            case 0:
                activity.finish();
                break;
            default:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isDiscover", true);
                // A null lid is sent as an empty string, so the bundle always carries the key.
                bundle.putString("lid", activity.lid == null ? "" : activity.lid);
                ViewUtils.startActivityForResult(activity, UserListActivity.class, bundle, 12);
                break;
        }
    }
}
