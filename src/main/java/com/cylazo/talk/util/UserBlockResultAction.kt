/*
 * Applies a block result to a user and announces it with a toast. A null result changes nothing.
 * Any other value is stored on the user. "1" shows one fixed message, and any other value shows a
 * message formatted with the nickname.
 */
package com.cylazo.talk.util

import android.content.Context
import app.ui3.showToast as toast
import com.cylazo.model.User

internal class UserBlockResultAction(private val user: User, private val context: Context) :
    (String?) -> Unit {
    override fun invoke(block: String?) {
        block?.let {
            user.block = block
            if (block == "1") {
                val string = context.getString(2131951698)
                context.toast(string)
            } else {
                val string = context.getString(2131951700)
                // A null nickname is formatted as an empty string, so the text "null" never
                // appears in the toast.
                context.toast(String.format(string, user.nickname ?: ""))
            }
        }
    }
}
