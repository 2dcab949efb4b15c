/*
 * Forwards a dialog dismissal to the DhtExerciseView by calling onRecordFinished with the double
 * captured at construction, so the value is fixed when the listener is built, not when the dialog
 * closes.
 */
package com.cylazo.course.template;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DhtExerciseView view;
    public final double value;

    public DialogDismissListener(DhtExerciseView dhtExerciseView, double d) {
        this.view = dhtExerciseView;
        this.value = d;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.view.onRecordFinished(this.value);
    }
}
