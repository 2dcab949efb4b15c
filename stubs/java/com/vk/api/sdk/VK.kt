// Stand-in for the VK Android SDK's entry point (com.vk.api.sdk, not served by Maven Central).
// A sign-in SDK: its web login screen (VKWebViewAuthActivity, request 282) closes as cancelled here,
// so a result of that request tells the callback the login failed.
package com.vk.api.sdk

import android.content.Intent
import com.vk.api.sdk.auth.VKAuthCallback

object VK {
    private val tokenExpiredHandlers = ArrayList<VKTokenExpiredHandler>()

    /** Kept only: no VK session runs here, so no token expires. */
    @JvmStatic
    fun addTokenExpiredHandler(handler: VKTokenExpiredHandler) {
        tokenExpiredHandlers.add(handler)
    }

    /** A VK login's result (request 282) goes to the callback, a failure when it brings no token; false for any other. */
    @JvmStatic
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: VKAuthCallback): Boolean {
        if (requestCode != 282) return false
        callback.onLoginFailed(if (resultCode == android.app.Activity.RESULT_CANCELED) 1 else 0)
        return true
    }
}
