/*
 * Click listener that dismisses its dialog and then passes an Integer result to block.
 */
package com.cylazo.util;

import android.app.Dialog;
import android.view.View;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;
    public final kotlinx.coroutines.sync.b block;

    public ConfirmDialogClickListener(Dialog dialog, kotlinx.coroutines.sync.b block, int type) {
        this.type = type;
        this.dialog = dialog;
        this.block = block;
    }

    @Override
    public final void onClick(View view) {
        Integer result;
        // Type 0 passes 0, and any other type passes 1; for example, type 3 passes 1. Both
        // branches dismiss before invoking block, so block always runs with the dialog closed.
        switch (type) {
            case 0 -> {
                dialog.dismiss();
                result = 0;
                this.block.invoke(result);
            }
            default -> {
                dialog.dismiss();
                result = 1;
                this.block.invoke(result);
            }
        }
    }

}
