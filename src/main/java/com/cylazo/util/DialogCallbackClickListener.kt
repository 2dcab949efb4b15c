package com.cylazo.util

import android.app.Dialog
import android.view.View

/**
 * A dialog button: closes the dialog and reports the button's choice to the listener. The kind
 * names the button: a dialog's only or first button reports 0 (its callers act on 0: leave,
 * register, confirm), the second one 1, and the lesson back menu's further rows 2 (select) and
 * 3 (translation).
 */
class DialogCallbackClickListener(
    private val listener: DialogResultCallback?,
    private val dialog: Dialog,
    private val kind: Int
) : View.OnClickListener {

    constructor(dialog: Dialog, listener: DialogResultCallback?, kind: Int) : this(listener, dialog, kind)

    override fun onClick(v: View?) {
        val which = when (kind) {
            5, 8, 10, 11, 13, 16 -> 1
            6 -> 2
            7 -> 3
            else -> 0
        }
        dialog.dismiss()
        listener?.onSelected(dialog, which)
    }
}
