package org.jetbrains.anko

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** Anko's doAsync under its compiled name (the library is not served): `a` runs a task off the main thread. */
object c_2 {
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    /**
     * Runs [task] in the background for [receiver]: a Runnable or a `() -> Any?` as it is, a
     * `(Any?) -> Any?` with the receiver. A task that throws is printed, as doAsync's default handler does.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(receiver: Any?, task: Any?): Future<*> = executor.submit {
        try {
            when (task) {
                is Runnable -> task.run()
                is Function0<*> -> task.invoke()
                is Function1<*, *> -> (task as (Any?) -> Any?).invoke(receiver)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
