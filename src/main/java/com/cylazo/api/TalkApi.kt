package com.cylazo.api

/**
 * Requests of the talk sessions that are sent as plain requests (the streamed AI answers go
 * through Ipv4FirstDns.sendSessionMessage).
 */
object TalkApi {

    /**
     * Sends a message of the session [sessionId] with the fields of Ipv4FirstDns.sendSessionMessage.
     * [defaults] marks the arguments the caller left at their defaults; those come as null: a null
     * isRetry or isAi is sent as "0", other optional fields only when not empty.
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
        val params = AiSpecialApi.messageParams(sessionId, dataJson, messageId)
        if (!audioCodeFormat.isNullOrEmpty()) {
            params["audio_code_format"] = audioCodeFormat
        }
        if (duration > 0L) {
            params["duration"] = duration.toString()
        }
        params["is_retry"] = isRetry ?: "0"
        params["is_ai"] = isAi ?: "0"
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
