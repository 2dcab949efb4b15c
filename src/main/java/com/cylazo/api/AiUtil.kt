/*
 * Builds request parameters for the AI endpoints and passes each request to HttpUtil.streamAi,
 * along with those parameters, an identifier and the caller's callbacks. Each method starts from
 * HttpUtil.getCommonParams, adds its own keys, and then picks one aiApiInterface call. Both
 * callbacks default to no-ops, so callers may omit either one.
 */
package com.cylazo.api

import com.cylazo.model.AiData
import io.reactivex.disposables.Disposable

object AiUtil {
    fun aiQuestion(
        id: String,
        callBack: (AiData) -> Unit = {},
        disposableBack: (Disposable) -> Unit = {}
    ) {
        val params = HttpUtil.getCommonParams().apply {
            // The same id goes into the parameters and is also passed on its own to streamAi.
            put("id", id)
        }
        HttpUtil.streamAi(HttpUtil.aiApiInterface.getAiAnswer(params), params, id, callBack, disposableBack)
    }


    fun aiSessionMessageParse(
        id: String,
        callBack: (AiData) -> Unit = {},
        disposableBack: (Disposable) -> Unit = {}
    ) {
        val params = HttpUtil.getCommonParams().apply {
            put("id", id)
        }
        HttpUtil.streamAi(HttpUtil.aiApiInterface.parseAiMessage(params), params, id, callBack, disposableBack)
    }

    fun talkSessionMessage(
        session_id: String,
        duration: Long,
        data_json: String,
        messageId: String?,
        type: String,
        isAuto: String?,
        exerciseEntity: String?,
        is_retry: String = "0",
        audioCodeFormat:String?=null,
        is_ai:String="0",
        callBack: (AiData) -> Unit = {},
        disposableBack: (Disposable) -> Unit = {}
    ) {

        // Optional keys are added only when they hold a value: data_json when non-empty, and
        // message_id and audio_code_format when neither null nor empty; duration is added only
        // above zero, so 0 leaves it out and 1500 sends "1500".
        val params = HttpUtil.getCommonParams().apply {
            put("session_id", session_id)
            if (data_json.isNotEmpty()) {
                put("data_json", data_json)
            }
            if (!messageId.isNullOrEmpty()) {
                put("message_id", messageId)
            }
            if (!audioCodeFormat.isNullOrEmpty()) {
                put("audio_code_format", audioCodeFormat)
            }
            if (duration > 0) {
                put("duration", duration.toString())
            }
            // is_retry, is_ai and type are always sent, and the first two default to "0".
            put("is_retry", is_retry)
            put("is_ai", is_ai)
            put("type", type)
            if (!isAuto.isNullOrEmpty()) {
                put("is_auto", isAuto)
                // exercise_entity is checked only inside the isAuto branch, so it is dropped
                // whenever isAuto is null or empty, even if exerciseEntity has a value.
                if (!exerciseEntity.isNullOrEmpty()) {
                    put("exercise_entity", exerciseEntity)
                }
            }
        }
        HttpUtil.streamAi(
            HttpUtil.aiApiInterface.sendTalkMessage(params),
            params,
            session_id,
            callBack,
            disposableBack)
    }




}
