package com.cylazo.util;

import android.app.Dialog;

/**
 * Receives the dialog and the index of the option the user chose.
 */
public interface DialogResultCallback {
    void onSelected(Dialog dialog, int index);

    /** An item picked in a list dialog: the picked model and its position (the lesson card picker). */
    default void onSelect(Object model, int position) {
    }
}
