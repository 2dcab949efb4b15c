/*
 * Declares three Retrofit endpoints for AI parsing, talk messages and AI answers, each returning
 * the raw response body on an RxJava 2 Observable; callers pass every parameter as one flat string
 * map.
 */
package com.cylazo.api

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.QueryMap
import retrofit2.http.Streaming

interface AiApi {
    @Streaming
    @GET("/v2/ai/session/message-parse")
    fun parseAiMessage(@QueryMap map: Map<String, String>): Observable<ResponseBody>

    @Multipart
    @Streaming
    @POST("/v2/talk/session/message")
    fun sendTalkMessage(@PartMap map: Map<String, String>): Observable<ResponseBody>

    @Streaming
    @GET("/v2/talk/moment/ai-answer")
    fun getAiAnswer(@QueryMap map: Map<String, String>): Observable<ResponseBody>

    /** Holds the request helpers written on it (see fetchReport). */
    companion object
}
