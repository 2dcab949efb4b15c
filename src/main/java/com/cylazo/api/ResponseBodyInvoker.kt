/*
 * Turns each raw response body into a call to a new HttpUtil.AiStreamBodyCallback built from this
 * object's scope, shared result holder, key and callback. The argument must be a ResponseBody or
 * the cast throws. The generic casts are unchecked, so a wrong holder or callback type only fails
 * later, inside the stream reader.
 */
package com.cylazo.api

import com.cylazo.model.AiData
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody

class ResponseBodyInvoker(
    private val scope: CoroutineScope,
    private val resultRef: Ref.ObjectRef<Any>,
    private val key: String,
    private val call: (Any?) -> Any?
): (Any) -> Any {
    override fun invoke(p1: Any): Any {
        // The stream reader of HttpUtil, with the same "data: " line prefix.
        @Suppress("UNCHECKED_CAST")
        return HttpUtil.AiStreamBodyCallback(scope, resultRef as Ref.ObjectRef<String>, "data: ", key, call as (AiData) -> Unit)(p1 as ResponseBody)
    }
}
