/*
 * Handles the three buttons of a photo-source dialog. Each click logs an analytics event named for
 * the choice, dismisses the dialog, then reports a choice index to the callback. That reported
 * index does not equal type: cancel reports 2, album 0 and camera 1. The callback may be null, in
 * which case the click only logs and dismisses.
 */
package com.cylazo.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.datastore.preferences.AnalyticsTracker;

public final class ImageSourceClickListener implements View.OnClickListener {
    // 0: cancel, 1: album, otherwise camera
    public final int type;
    public final Context context;
    public final Dialog dialog;
    public final DialogResultCallback callback;

    public ImageSourceClickListener(Context context, Dialog dialog, DialogResultCallback callback, int type) {
        this.type = type;
        this.context = context;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // Mapping: type 0 → account_photo_cancel and index 2; type 1 → account_album and index 0;
        // for example, type 5 → account_camera and index 1.
        switch (type) {
            case 0 -> {
                AnalyticsTracker.logEvent(this.context, "account_photo_cancel");
                Dialog dialog = this.dialog;
                dialog.dismiss();
                DialogResultCallback dialogResultCallback = this.callback;
                // The null check lets callers build the listener without a callback. Dismissal
                // above still happens.
                if (dialogResultCallback != null) {
                    dialogResultCallback.onSelected(dialog, 2);
                }
            }
            case 1 -> {
                AnalyticsTracker.logEvent(this.context, "account_album");
                Dialog dialog = this.dialog;
                dialog.dismiss();
                DialogResultCallback dialogResultCallback = this.callback;
                if (dialogResultCallback != null) {
                    dialogResultCallback.onSelected(dialog, 0);
                }
            }
            default -> {
                AnalyticsTracker.logEvent(this.context, "account_camera");
                Dialog dialog = this.dialog;
                dialog.dismiss();
                DialogResultCallback dialogResultCallback = this.callback;
                if (dialogResultCallback != null) {
                    // Camera reports 1, not 2, so receivers must go by the reported index, not by
                    // type.
                    dialogResultCallback.onSelected(dialog, 1);
                }
            }
        }
    }

}
