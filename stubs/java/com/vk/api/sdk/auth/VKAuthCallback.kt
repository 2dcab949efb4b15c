// Stand-in for the VK Android SDK's login callback (com.vk.api.sdk, not served by Maven Central).
package com.vk.api.sdk.auth

interface VKAuthCallback {
    fun onLogin(token: VKAccessToken)

    fun onLoginFailed(errorCode: Int)
}
