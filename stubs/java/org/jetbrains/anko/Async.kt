/*
 * Stands in for Anko Commons (org.jetbrains.anko, not served by Maven): the async and UI-thread
 * helpers the app calls. doAsync runs the task on a background thread; uiThread and
 * runOnUiThread run on the main thread.
 */
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val mainHandler = Handler(Looper.getMainLooper())

private val executor: ExecutorService = Executors.newCachedThreadPool()

fun <T> T.doAsync(
    exceptionHandler: ((Throwable) -> Unit)? = null,
    task: AnkoAsyncContext<T>.() -> Unit
): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return executor.submit<Unit> {
        try {
            context.task()
        } catch (thr: Throwable) {
            exceptionHandler?.invoke(thr) ?: thr.printStackTrace()
        }
    }
}

fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    if (ref is Activity && ref.isFinishing) return false
    if (Looper.getMainLooper() == Looper.myLooper()) {
        f(ref)
    } else {
        mainHandler.post { f(ref) }
    }
    return true
}

fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.getMainLooper() == Looper.myLooper()) {
        f()
    } else {
        mainHandler.post { f() }
    }
}
