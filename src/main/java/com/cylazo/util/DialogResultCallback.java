package com.cylazo.util;

import android.app.Dialog;

/**
 * Receives the dialog and the index of the option the user chose.
 */
public interface DialogResultCallback {
    void onSelected(Dialog dialog, int index);
}
