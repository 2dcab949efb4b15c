/*
 * On click, dismisses the dialog and then, unless skipCallback is set, reports index 0 to the
 * callback.
 */
package com.cylazo.util;

import android.app.Dialog;
import android.view.View;

public final class CancelDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final boolean skipCallback;
    public final DialogResultCallback callback;

    public CancelDialogClickListener(Dialog dialog, boolean skipCallback, DialogResultCallback callback) {
        this.dialog = dialog;
        this.skipCallback = skipCallback;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        dialog.dismiss();
        // The dismiss above always runs first, so the callback gets an already-closed dialog. With
        // skipCallback true, the click only closes the dialog.
        if (!this.skipCallback) {
            this.callback.onSelected(dialog, 0);
        }
    }

}
