/*
 * Stands in for Anko Commons (org.jetbrains.anko, not served by Maven): `c_2.a(receiver, task)` is the
 * compiled form the decompiled callers name for `receiver.doAsync(task)` with the default exception
 * handler (AsyncKt.doAsync$default).
 */
package org.jetbrains.anko

import java.util.concurrent.Future

object c_2 {
    @JvmStatic
    fun <T> a(receiver: T, task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> = receiver.doAsync(null, task)
}
