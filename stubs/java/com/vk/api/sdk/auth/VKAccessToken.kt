// Stand-in for the VK Android SDK's access token (com.vk.api.sdk, not served by Maven Central).
package com.vk.api.sdk.auth

class VKAccessToken(val userId: Long, val accessToken: String)
