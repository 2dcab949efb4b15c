/*
 * Builds a VKApiExecutionException from a JSON error payload, choosing its form by whether the
 * payload carries error_text.
 */
package vkapi.error

import android.os.Bundle

import com.vk.api.sdk.exceptions.VKApiExecutionException

import org.json.JSONException
import org.json.JSONObject

object VkErrorFactory {
    @Throws(JSONException::class)
    fun buildApiException(
        sessionState: Bundle?,
        method: String?,
        payload: JSONObject,
    ): VKApiExecutionException {
        // An explicit method argument wins over the payload's "method" field. A missing or
        // non-integer error_code makes getInt throw JSONException.
        val methodName = method ?: payload.optString("method").orEmpty()
        val code = payload.getInt("error_code")
        val message = payload.optString("error_msg").orEmpty()
        // When error_text is present, the flag is true and error_text becomes the exception's
        // text; otherwise the flag is false and the text is error_msg followed by " | by
        // [method]".
        return if (payload.has("error_text")) {
            val errorText = payload.optString("error_text").orEmpty()
            VKApiExecutionException(
                code,
                methodName,
                true,
                errorText,
                sessionState,
                null,
                message,
            )
        } else {
            val detailedMessage = "${payload.optString("error_msg").orEmpty()} | by [$methodName]"
            VKApiExecutionException(
                code,
                methodName,
                false,
                detailedMessage,
                sessionState,
                null,
                payload.optString("error_msg").orEmpty(),
            )
        }
    }
}
