/*
 * delay sits outside the try, so cancellation during it still propagates.
 */
package com.cylazo.ext

import kotlinx.coroutines.delay

suspend fun nextActionRun2(timeMillis: Long, action: () -> Unit) {
    delay(timeMillis)
    try {
        action.invoke()
    }catch (e: Exception){
        e.printStackTrace()
    }
}
