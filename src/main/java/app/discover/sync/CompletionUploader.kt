/*
 * Sends stored task completions to the server and tracks each task's state in id sets guarded by
 * the object's lock. send, retry and resubmitPending all go through submit, which drops invalid or
 * completed tasks, marks the task submitted so repeats stop there, and posts the signed request;
 * retry and resubmitPending first cancel any delayed resend. markSuccess clears the delayed
 * resend, the pending request and the session record.
 */
package app.discover.sync

import android.os.Handler
import android.os.Looper
import com.cylazo.api.ApiClient
import com.cylazo.base.CallBackDispatcher
import com.cylazo.discover2.model.Discover2CompletionRequest
import com.cylazo.discover2.model.Discover2SubmitData
import com.cylazo.ext.toJson2

object CompletionUploader {

    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Ids already sent; submit's add returns false for a repeat, and that call then ends.
     */
    val submittedIds = HashSet<Int>()
    val completedIds = HashSet<Int>()
    val retryIds = HashSet<Int>()
    val pendingRunnableIds = HashMap<Int, Runnable>()
    /**
     * Delayed resends posted on mainHandler, keyed by task id; cancelScheduled removes the entry
     * and takes its runnable off the handler queue.
     */
    val scheduledRunnables = HashMap<Int, Runnable>()

    /** The delayed resends by task id (scheduledRunnables, which cancelScheduled clears). */
    val scheduledRetries: HashMap<Int, Runnable> get() = scheduledRunnables

    /** The same map seen from the delayed resend (ViewTask 20), which submits only while it is still in it. */
    val pendingTasks: HashMap<Int, Runnable> get() = scheduledRunnables

    /** How many delayed resends each task has had. */
    val retryCounts = HashMap<Int, Int>()

    val handler: Handler get() = mainHandler

    /** Tasks whose completion failed and waits for the user's retry (retryIds). */
    val failedTaskIds: HashSet<Int> get() = retryIds

    /** Sends the stored completion of the task again, at once. */
    fun retry(taskId: Int) {
        // getPendingRequests filters to the current user, so a task stored under another uid is
        // not retried; submit still skips it if its id is in submittedIds.
        Discover2Store.completionStore.getPendingRequests().firstOrNull { it.taskId == taskId }?.let { request ->
            cancelScheduled(taskId)
            submit(request)
        }
    }

    fun send(request: Discover2CompletionRequest) = submit(request)

    fun submit(request: Discover2CompletionRequest) {
        if (request.uid.isBlank() || request.taskId <= 0 || isCompleted(request.taskId)) return
        // The add and its check are one locked step, so two threads submitting the same task send
        // it only once.
        if (!synchronized(this) { submittedIds.add(request.taskId) }) return
        synchronized(this) {
            retryIds.remove(request.taskId)
        }
        CallBackDispatcher(request).apply {
            val params = ApiClient.buildAuthParams(true).apply {
                put("task_id", request.taskId.toString())
                put("finished_at", request.finishedAt.toString())
                put("duration", request.duration.toString())
                put("exp", request.exp.toString())
                put("coin", request.coin.toString())
                if (request.data.isNotEmpty()) {
                    put("data", request.data.map(Discover2SubmitData::toRequestMap).toJson2())
                }
            }
            setApi("/v1/discover/extension/submit")
            ApiClient.signParams(params)
            setParamsLog(params)
            ApiClient.subscribeObservable(
                this,
                ApiClient.getApiInterface().submitDiscoverExtension(params)
            )
        }
    }

    @JvmStatic
    fun resubmitPending() {
        Discover2Store.completionStore.getPendingRequests().forEach { request ->
            cancelScheduled(request.taskId)
            // Cancelling first keeps a queued resend from firing for a request sent now.
            submit(request)
        }
    }

    @JvmStatic
    fun markSuccess(request: Discover2CompletionRequest) {
        cancelScheduled(request.taskId)
        Discover2Store.completionStore.removePendingRequest(request.taskId, request.uid)
        // Looks the record up under the current user, not under request.uid.
        Discover2Store.sessionStore.removeSessionRecord(request.taskId)
    }

    fun cancelScheduled(taskId: Int) {
        synchronized(this) {
            pendingRunnableIds.remove(taskId)
            // The block's value is this removal's result, so this runnable is the one taken off
            // mainHandler; null means nothing was queued.
            scheduledRunnables.remove(taskId)
        }?.let(mainHandler::removeCallbacks)
    }

    fun isCompleted(taskId: Int): Boolean {
        synchronized(this) {
            return completedIds.contains(taskId)
        }
    }
}
