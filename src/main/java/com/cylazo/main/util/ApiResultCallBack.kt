package com.cylazo.main.util

import com.cylazo.api.HttpCallBack

/**
 * Hands an answer to [back]: a one-argument function gets the answer (null when the request
 * failed), a no-argument one is just run once the answer is in. Kind 8 is a moment detail
 * (/v2/talk/moment/detail).
 */
class ApiResultCallBack(private val back: Any, val kind: Int) : HttpCallBack<Any?>() {

    @Suppress("UNCHECKED_CAST")
    private fun deliver(value: Any?) {
        when (back) {
            is Function1<*, *> -> (back as (Any?) -> Any?).invoke(value)
            is Function0<*> -> back.invoke()
        }
    }

    override fun success(o: Any?) = deliver(o)

    override fun error(code: Int, msg: String) {
        super.error(code, msg)
        if (back is Function1<*, *>) deliver(null)
    }
}

/** The moment detail request's callback under the names the course templates use. */
typealias CallBackBridge = ApiResultCallBack
typealias CallbackWrapper = ApiResultCallBack
