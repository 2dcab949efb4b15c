package com.cylazo.main.util

import android.content.Context
import com.cylazo.api.HttpCallBack

/** The answer to the day's study-time upload (/v2/clock/add); the caller's next step runs once it ends. */
class ClockCallBack(context: Context, private val next: () -> Unit) : HttpCallBack<Any?>(context) {
    override fun end() {
        super.end()
        next()
    }
}
