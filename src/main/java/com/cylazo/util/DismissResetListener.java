package com.cylazo.util;

import android.content.DialogInterface;

import app.medal.MedalDialogHelper;

/**
 * Clears a "dialog is showing" flag when a dialog closes. Type 0 clears the toast flag in
 * DialogUtil, and any other type clears MedalDialogHelper's shown flag.
 */
public final class DismissResetListener implements DialogInterface.OnDismissListener {
    public final int type;

    public DismissResetListener(int type) {
        this.type = type;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (type) {
            case 0 -> {
                DialogUtil.isToastShowing = false;
            }
            default -> {
                MedalDialogHelper.shown = false;
            }
        }
    }

}
