/*
 * Each request follows the same order: auth params, its own fields, the api path on the callback,
 * signing, logging the params, then subscribing the callback. Optional fields are added only when
 * non-empty (or, for duration, positive), so the key is left out rather than sent blank.
 * sendLessonMessage starts from messageParams and uses its special flag to pick both the path and
 * the interface method.
 */
package com.cylazo.api

import com.huawei.hms.adapter.PrefsHelper

/**
 * Requests of the AI lesson and AI special (Q&A, essay, image recognition) screens.
 */
object AiSpecialApi {

    /**
     * One page of an AI lesson's messages; lastId is sent once the list holds messages.
     */
    fun fetchMessages(page: Int, pageSize: Int, sessionId: String, lastId: String?, audioCodeFormat: String?, call: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        params["page"] = page.toString()
        params["per-page"] = pageSize.toString()
        params["session_id"] = sessionId
        // Both null and "" leave last_id out instead of sending an empty value.
        if (!lastId.isNullOrEmpty()) {
            params["last_id"] = lastId
        }
        if (!audioCodeFormat.isNullOrEmpty()) {
            params["audio_code_format"] = audioCodeFormat
        }
        call.setApi("/v2/ai/lesson/messages")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getAiLessonMessages(params))
    }

    /**
     * One page (20 a page) of a Q&A session's messages.
     */
    fun fetchLessonMessages(page: Int, sessionId: String, lastId: String?, audioCodeFormat: String?, call: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        // The page size is fixed here, while fetchMessages lets the caller choose it.
        PrefsHelper.putPageParams(page, params, "page", "per-page", "20")
        params["session_id"] = sessionId
        if (!lastId.isNullOrEmpty()) {
            params["last_id"] = lastId
        }
        if (!audioCodeFormat.isNullOrEmpty()) {
            params["audio_code_format"] = audioCodeFormat
        }
        call.setApi("/v2/ai/special/messages")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getAiSpecialMessages(params))
    }

    /**
     * Sends one message; [special] sends it to the special endpoint, else to the lesson one.
     * Duration is in seconds and sent only when positive.
     */
    fun sendLessonMessage(
        sessionId: String,
        duration: Long,
        dataJson: String,
        messageId: String?,
        type: String,
        retry: String,
        audioCodeFormat: String?,
        special: Boolean,
        call: HttpCallBack<*>
    ) {
        // messageParams already holds auth, session_id and the optional data_json and message_id,
        // so only the send fields are added here.
        val params = messageParams(sessionId, dataJson, messageId)
        // is_retry is sent with every message, as the caller's string unchanged.
        params["is_retry"] = retry
        if (!audioCodeFormat.isNullOrEmpty()) {
            params["audio_code_format"] = audioCodeFormat
        }
        // A duration of 0, for example, leaves the key out, as does any negative value.
        if (duration > 0L) {
            params["duration"] = duration.toString()
        }
        params["type"] = type
        if (special) {
            call.setApi("/v2/ai/special/message")
        } else {
            // Only the lesson endpoint checks this stored switch; special messages never carry
            // ai_mode.
            if (PrefsHelper.getBoolean(0, "CylaZo", "openAiMode", false)) {
                params["ai_mode"] = "debug"
            }
            call.setApi("/v3/ai/lesson/message")
        }
        ApiClient.signParams(params)
        call.setParamsLog(params)
        // The same flag as above picks the observable, so the logged path and the call made stay
        // matched.
        if (special) {
            ApiClient.subscribeObservable(call, ApiClient.getApiInterface().sendAiSpecialMessage(params))
        } else {
            ApiClient.subscribeObservable(call, ApiClient.getApiInterface().sendAiLessonMessage(params))
        }
    }

    /** The fields every session message sends: the session, its data when not empty, and its id when given. */
    fun messageParams(sessionId: String, dataJson: String, messageId: String?): HashMap<String, String> {
        val params = ApiClient.buildAuthParams(true)
        params["session_id"] = sessionId
        // With an empty dataJson, the request carries only the auth fields, session_id and
        // possibly message_id.
        if (dataJson.isNotEmpty()) {
            params["data_json"] = dataJson
        }
        if (!messageId.isNullOrEmpty()) {
            params["message_id"] = messageId
        }
        return params
    }

    /**
     * The delete requests differ only in path and interface method; id names the record to remove.
     */
    fun deleteSpecial(id: String, call: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        params["id"] = id
        call.setApi("/v2/ai/special/del")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().deleteAiSpecial(params))
    }

    fun deleteRecognitionDetail(id: String, call: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        params["id"] = id
        call.setApi("/v2/ai/recognition/del")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().deleteAiRecognition(params))
    }

    fun deleteEssay(id: String, call: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        params["id"] = id
        call.setApi("/v2/ai/essay/del")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().deleteAiEssay(params))
    }
}
