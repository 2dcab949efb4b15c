package com.cylazo.api

/**
 * Requests of the talk sessions that are sent as plain requests (the streamed AI answers go
 * through Ipv4FirstDns.sendSessionMessage).
 */
object TalkApi {

    /**
     * Sends a message of the session [sessionId] with the fields of Ipv4FirstDns.sendSessionMessage.
     * A set bit i of [defaults] means argument i was left at its default: isRetry and isAi then
     * send "0"; other optional fields are sent only when not empty.
     */
    fun sendMessage(
        sessionId: String,
        duration: Long,
        dataJson: String,
        messageId: String?,
        type: String,
        isAuto: String?,
        exerciseEntity: String?,
        isRetry: String?,
        audioCodeFormat: String?,
        isAi: String?,
        callback: HttpCallBack<*>,
        defaults: Int
    ) {
        val params = ApiClient.buildAuthParams(true)
        params["session_id"] = sessionId
        if (dataJson.isNotEmpty()) {
            params["data_json"] = dataJson
        }
        if (!messageId.isNullOrEmpty()) {
            params["message_id"] = messageId
        }
        val codeFormat = if (defaults and (1 shl 8) != 0) null else audioCodeFormat
        if (!codeFormat.isNullOrEmpty()) {
            params["audio_code_format"] = codeFormat
        }
        if (duration > 0L) {
            params["duration"] = duration.toString()
        }
        params["is_retry"] = (if (defaults and (1 shl 7) != 0) null else isRetry) ?: "0"
        params["is_ai"] = (if (defaults and (1 shl 9) != 0) null else isAi) ?: "0"
        params["type"] = type
        if (!isAuto.isNullOrEmpty()) {
            params["is_auto"] = isAuto
            if (!exerciseEntity.isNullOrEmpty()) {
                params["exercise_entity"] = exerciseEntity
            }
        }
        callback.setApi("/v2/talk/session/message")
        ApiClient.signParams(params)
        callback.setParamsLog(params)
        ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().sendTalkSessionMessage(params))
    }
}
