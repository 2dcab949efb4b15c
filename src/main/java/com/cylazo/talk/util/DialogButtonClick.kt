package com.cylazo.talk.util

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * A confirm dialog's button ([kind] 2: the coin exchange): records the confirmation in [ref]
 * (read by the dialog's DialogDismissListener) and closes the dialog.
 */
class DialogButtonClick(
    private val ref: Ref.IntRef,
    private val dialog: Dialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        ref.element = 1
        dialog.dismiss()
    }
}
