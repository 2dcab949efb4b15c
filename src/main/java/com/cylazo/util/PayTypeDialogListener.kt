/*
 * Forwards the chosen pay type index, together with the dialog, to the result callback, then
 * dismisses that dialog.
 */
package com.cylazo.util

import android.app.Dialog
import com.cylazo.me.vip.adapter.PayTypeAdapter

class PayTypeDialogListener(
    private val callback: DialogResultCallback,
    private val dialog: Dialog
) :
    PayTypeAdapter.PayTypeListener {
    override fun onSelected(i: Int) {
        callback.onSelected(dialog, i)
        dialog.dismiss()
    }
}
