/*
 * Closes the selection dialog first, then passes the chosen id to the back callback.
 */
package com.cylazo.talk.util

import android.app.Dialog

internal class CashTypeSelectAction(private val dialog: Dialog, private val back: (Int) -> Unit) :
    (Int) -> Unit {
    override fun invoke(id: Int) {
        dialog.dismiss()
        back(id)
    }
}
