package com.cylazo.api

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody

class ResponseBodyInvoker(
    private val scope: CoroutineScope,
    private val resultRef: Ref.ObjectRef<Any>,
    private val key: String,
    private val call: (Any?) -> Any
): (Any) -> Any {
    override fun invoke(p1: Any): Any {
        return HttpUtilAi2Step1.handleResponseBody(scope, resultRef, key, call, p1 as ResponseBody)
    }
}
