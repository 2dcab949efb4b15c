/*
 * Share callback that ignores success and cancellation, and on a share error logs its message with
 * a FB_SHARE prefix and prints the stack trace.
 */
package com.cylazo.base

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.cylazo.ext.logMessage

class FacebookShareCallback : FacebookCallback<Sharer.Result> {
    override fun onSuccess(result: Sharer.Result) {}
    override fun onCancel() {}
    override fun onError(error: FacebookException) {
        logMessage(this, "FB_SHARE:${error.message}")
        error.printStackTrace()
    }
}
