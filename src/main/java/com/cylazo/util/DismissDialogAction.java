/*
 * Callable action that closes a dialog and returns Unit. Type 0 dismisses unconditionally; any
 * other type dismisses only if the dialog is still showing.
 */
package com.cylazo.util;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDialogAction implements Function0 {
    public final int type;
    public final Dialog dialog;

    public DismissDialogAction(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0 -> {
                this.dialog.dismiss();
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            default -> {
                Dialog dialog = this.dialog;
                // This check makes repeated or late calls harmless when the dialog is already
                // closed.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }

}
