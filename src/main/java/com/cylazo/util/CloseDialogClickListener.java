/*
 * Closes the dialog it was built with on every click.
 */
package com.cylazo.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;

    public CloseDialogClickListener(int type, Dialog dialog, Context context) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    /**
     * Takes the same dialog and type as the other constructor, in the opposite order and with no
     * Context.
     */
    public CloseDialogClickListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

}
