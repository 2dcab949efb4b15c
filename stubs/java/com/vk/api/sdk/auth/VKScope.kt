// Stand-in for the VK Android SDK's access scopes (com.vk.api.sdk, not served by Maven Central).
package com.vk.api.sdk.auth

enum class VKScope {
    WALL,
    PHOTOS
}
