/*
 * Dismisses the dialog on every call. It then forwards the uid and status to the optional
 * callback, except when the status is -1, which is dropped.
 */
package com.cylazo.talk.util

import android.app.Dialog

internal class WatchUserListAction(
    private val dialog: Dialog,
    private val back: ((String, Int) -> Unit)?
) : (String, Int) -> Unit {
    override fun invoke(uid: String, status: Int) {
        dialog.dismiss()
        if (status != -1) {
            back?.invoke(uid, status)
        }
    }
}
