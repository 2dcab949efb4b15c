/*
 * Builds the signed parameter map for one session and subscribes the caller's callback, which
 * receives the TalkSessionReport.
 */
package com.cylazo.api

import com.cylazo.model.TalkSessionReport

/** The AI lesson's report for a session (/v2/ai/lesson/report). */
fun AiApi.Companion.fetchReport(sessionId: String, callBack: HttpCallBack<TalkSessionReport>) {
    val params = ApiClient.buildAuthParams(true)
    params["session_id"] = sessionId
    callBack.setApi("/v2/ai/lesson/report")
    ApiClient.signParams(params)
    callBack.setParamsLog(params)
    ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getAiLessonReport(params))
}
