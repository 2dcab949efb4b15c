// Stand-in for the VK Android SDK (com.vk.api.sdk, not served by Maven Central): the API error
// that vkapi.error.VkErrorFactory builds, with the constructor it calls.
package com.vk.api.sdk.exceptions

import android.os.Bundle

open class VKApiExecutionException(
    val code: Int,
    val apiMethod: String,
    val hasLocalizedMessage: Boolean,
    val detailMessage: String,
    val extra: Bundle?,
    val executeErrors: List<VKApiExecutionException>?,
    val errorMsg: String?,
) : Exception(detailMessage)
