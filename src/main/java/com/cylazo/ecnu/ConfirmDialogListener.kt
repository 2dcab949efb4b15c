/*
 * Handles a dialog choice: only index 0 sets the shared confirmed flag and invokes the callback
 * with 1, and other choices do nothing.
 */
package com.cylazo.ecnu

import android.app.Dialog
import com.cylazo.util.DialogResultCallback
import com.cylazo.util.ContinuationCallback
import kotlin.jvm.internal.Ref

class ConfirmDialogListener(
    val confirmed: Ref.BooleanRef,
    val callback: ContinuationCallback
) : DialogResultCallback {
    override fun onSelected(dialog: Dialog?, which: Int) {
        if (which == 0) {
            confirmed.element = true
            callback.invoke(1)
        }
    }
}
