package com.cylazo.util

import android.app.Dialog
import android.view.View

/**
 * A dialog button: closes the dialog and reports the button's choice to the listener. The kind
 * names the button: the first or cancelling button reports 0, the confirming one 1, and the lesson
 * back menu's further rows 2 (select) and 3 (translation).
 */
class DialogCallbackClickListener(
    private val listener: DialogResultCallback?,
    private val dialog: Dialog,
    private val kind: Int
) : View.OnClickListener {

    constructor(dialog: Dialog, listener: DialogResultCallback?, kind: Int) : this(listener, dialog, kind)

    override fun onClick(v: View?) {
        val which = when (kind) {
            1, 4, 9, 12, 16 -> 0
            6 -> 2
            7 -> 3
            else -> 1
        }
        dialog.dismiss()
        listener?.onSelected(dialog, which)
    }
}
