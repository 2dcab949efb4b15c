// Stand-in for the VK Android SDK's token-expiry listener (com.vk.api.sdk, not served by Maven
// Central).
package com.vk.api.sdk

interface VKTokenExpiredHandler {
    fun onTokenExpired()
}
