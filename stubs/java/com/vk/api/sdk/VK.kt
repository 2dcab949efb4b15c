// Stand-in for the VK Android SDK's entry point (com.vk.api.sdk, not served by Maven Central).
// A sign-in SDK: no VK login activity runs here, so no result is ever VK's to handle.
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

    /** Returns false: the result did not come from a VK login. */
    @JvmStatic
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: VKAuthCallback): Boolean = false
}
