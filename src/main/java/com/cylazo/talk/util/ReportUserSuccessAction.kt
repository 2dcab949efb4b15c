/*
 * On each call, shows a toast in the given context using a fixed string resource id.
 */
package com.cylazo.talk.util

import android.content.Context
import app.ui3.showToast as toastRes

internal class ReportUserSuccessAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        context.toastRes(2131952907)
    }
}
