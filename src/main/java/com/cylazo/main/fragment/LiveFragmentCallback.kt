/*
 * Links a live web page fragment to two events. As a task, it reloads the fragment's current URL
 * into its web view and stops the pull-to-refresh spinner. As an activity result callback, it
 * passes picked file URIs back to the web view's pending file chooser callback.
 */
package com.cylazo.main.fragment

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import task.ActionTask

class LiveFragmentCallback(val fragment: LiveFragment) : ActionTask, ActivityResultCallback<ActivityResult> {
    override fun run() {
        val url = fragment.url
        // An empty URL skips the reload, but the spinner is still stopped.
        if (url.isNotEmpty())
            fragment.binding!!.webView.loadUrl(url)
        fragment.binding!!.swipeRefreshLayout.isRefreshing = false
    }

    override fun onActivityResult(result: ActivityResult) {
        val f = fragment
        // With no pending chooser callback, the result is ignored.
        val callback = f.filePathCallback ?: return
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val results = data.let {
                when {
                    it == null -> null
                    // Several picked items arrive in clipData, so clipData is checked first. A
                    // single pick arrives only as data.
                    it.clipData != null -> Array<Uri>(it.clipData!!.itemCount) { i -> it.clipData!!.getItemAt(i).uri }
                    it.data != null -> arrayOf(it.data!!)
                    else -> null
                }
            }
            callback.onReceiveValue(results)
        } else {
            callback.onReceiveValue(null)
        }
        // Cleared on both success and cancel, so each chooser request is answered once.
        f.filePathCallback = null
    }
}
