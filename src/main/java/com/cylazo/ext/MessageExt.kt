package com.cylazo.ext

import android.view.View
import ui.showMessage as showMessageOnce

/** Messages a view's screen shows (a toast once per text). */
object MessageExt {
    @JvmStatic
    fun showMessage(view: View, message: String?) = view.showMessageOnce(message)
}
