/*
 * Closes the given dialog on success, but only while it is still showing.
 */
package com.cylazo.util

import android.app.Dialog

private class DiamondBuySuccessAction(private val dialog: Dialog) : () -> Unit {
    override fun invoke() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
