/*
 * Holds the AI chat session requests: creating, loading, ending and deleting sessions, updating
 * and rating messages, and the talk-scene rule and ranking. Every method follows the same order:
 * auth params, request fields, endpoint name on the callback, signParams, parameter log, then
 * subscribeObservable with the matching interface call. Optional fields are left out of the map
 * when null or empty rather than sent blank. The answer of each request is delivered only to the
 * callback passed in.
 */
package com.cylazo.api

/**
 * Requests of the AI chat sessions (sparring, AI lessons, talk scenes).
 */
object ChatApi {

    /**
     * The session tool: a message's translation or content by id, or the tool applied to text.
     */
    fun fetchContent(id: String?, type: String, text: String?, call: HttpCallBack<*>) {
        // id and text are each optional, while type is always sent. With no id, the request
        // carries only the text for the tool to work on.
        val params = ApiClient.buildAuthParams(true)
        if (!id.isNullOrEmpty()) {
            params["id"] = id
        }
        params["type"] = type
        if (!text.isNullOrEmpty()) {
            params["text"] = text
        }
        call.setApi("/v2/ai/session/tool")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().sendAiSessionTool(params))
    }

    fun updateMessageAudio(id: String, audio: String?, audioCode: String?, userAudio: String?, call: HttpCallBack<*>) {
        // Only id is required. Each audio field is added on its own, so a call with all three null
        // or empty sends just the message id.
        val params = ApiClient.buildAuthParams(true)
        params["id"] = id
        if (!audio.isNullOrEmpty()) {
            params["audio"] = audio
        }
        if (!userAudio.isNullOrEmpty()) {
            params["user_audio"] = userAudio
        }
        if (!audioCode.isNullOrEmpty()) {
            params["audio_code"] = audioCode
        }
        call.setApi("/v2/ai/message/update")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().updateAiMessage(params))
    }

    /**
     * A session's messages without paging; lastId is sent once the list holds messages.
     */
    fun loadHistory(sessionId: String, lastId: String?, call: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        params["session_id"] = sessionId
        // On the first load lastId is null or empty and no last_id key is sent. Later loads pass
        // the last id to continue from.
        if (!lastId.isNullOrEmpty()) {
            params["last_id"] = lastId
        }
        call.setApi("/v2/talk/session/messages")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getTalkSessionMessages(params))
    }

    /**
     * Ends the session through the scene session-over endpoint, which is a different path from
     * deleteSession's session/del.
     */
    fun endSession(sessionId: String, call: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        params["session_id"] = sessionId
        call.setApi("/v2/ai/scene/session-over")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().finishAiScene(params))
    }

    fun createSession(
        type: String,
        targetId: String,
        exerciseEntity: String?,
        roleId: String?,
        text: String?,
        positionType: String?,
        call: HttpCallBack<*>
    ) {
        // type is the only field that is always sent. The other five are each added only when they
        // hold text.
        val params = ApiClient.buildAuthParams(true)
        params["type"] = type
        if (!positionType.isNullOrEmpty()) {
            params["position_type"] = positionType
        }
        // targetId is non-null but may be empty; an empty id sends no target_id, just like the
        // nullable fields.
        if (targetId.isNotEmpty()) {
            params["target_id"] = targetId
        }
        if (!roleId.isNullOrEmpty()) {
            params["role_id"] = roleId
        }
        if (!exerciseEntity.isNullOrEmpty()) {
            params["exercise_entity"] = exerciseEntity
        }
        if (!text.isNullOrEmpty()) {
            params["text"] = text
        }
        call.setApi("/v2/ai/session/generate")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().generateAiSession(params))
    }

    fun deleteSession(sessionId: String, call: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        params["session_id"] = sessionId
        call.setApi("/v2/ai/session/del")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().deleteAiSession(params))
    }

    /**
     * Takes no fields beyond the auth parameters.
     */
    fun _feedbackTypes(call: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        call.setApi("/v2/ai/feedback/types")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getAiFeedbackTypes(params))
    }

    fun _submitFeedback(id: String, type: String?, content: String?, call: HttpCallBack<*>) {
        // The message id is required, while type and content are optional and each is omitted when
        // null or empty.
        val params = ApiClient.buildAuthParams(true)
        params["id"] = id
        if (!type.isNullOrEmpty()) {
            params["type"] = type
        }
        if (!content.isNullOrEmpty()) {
            params["content"] = content
        }
        call.setApi("/v2/ai/message/feedback")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().submitAiMessageFeedback(params))
    }

    fun talkSceneRule(call: HttpCallBack<*>) {
        // Sends only the auth parameters and routes the answer to the callback.
        val params = ApiClient.buildAuthParams(true)
        call.setApi("/v2/talk/scene/rule")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getTalkSceneRule(params))
    }

    /**
     * One page (20 a page) of a talk group's contribution ranking; no group sends no group_id.
     */
    fun getContributeTop(page: Int, groupId: String?, call: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        // page is sent as its decimal string and the page size is fixed at "20", so page 3 asks
        // for entries 41 to 60 if the server counts from page 1.
        params["page"] = page.toString()
        params["per-page"] = "20"
        if (!groupId.isNullOrEmpty()) {
            params["group_id"] = groupId
        }
        call.setApi("/v3/talk/contribute-top")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getTalkContributeTop(params))
    }
}
