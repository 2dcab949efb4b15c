package com.cylazo.base

import com.cylazo.ext.logMessage
import com.vk.api.sdk.VKTokenExpiredHandler

/**
 * Told by the VK SDK that its access token expired. The app signs in with VK only to get its own
 * session, so an expired VK token changes nothing here; it is logged.
 */
class VkTokenHandler : VKTokenExpiredHandler {

    override fun onTokenExpired() {
        logMessage("vk token expired")
    }
}
