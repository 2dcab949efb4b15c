/*
 * Dismisses the dialog for any action code, but runs the send callback only when the code is 1.
 */
package com.cylazo.talk.util

import android.app.Dialog

internal class GiftUserListAction(
    private val dialog: Dialog,
    private val sendBack: () -> Unit
) : (Int) -> Unit {
    override fun invoke(action: Int) {
        dialog.dismiss()
        if (action == 1) {
            sendBack()
        }
    }
}
