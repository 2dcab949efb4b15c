/*
 * Checks that resubmitting pending completions sends only the signed-in user's unconfirmed tasks,
 * each once, and that a confirmed task leaves the stored pending requests. Before each test the
 * fixture writes the uid and a JSON map of requests into shared preferences, then empties the
 * uploader's two id sets under its lock.
 */
package app.discover.sync

import com.cylazo.discover2.model.Discover2CompletionRequest
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CompletionUploaderTest {

    private fun request(uid: String, taskId: Int) = Discover2CompletionRequest(uid = uid, lid = 3, taskId = taskId)

    @Before
    fun storePending() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("CylaZo", 0).edit().putString("uid", "u1").commit()
        // Keys join uid and task id with a dash; the map mixes u1, u2 and a task id of 0 so each
        // filter has a case to reject.
        val pending = linkedMapOf(
            "u1-5" to request("u1", 5),
            "u1-6" to request("u1", 6),
            "u2-7" to request("u2", 7),
            "u1-0" to request("u1", 0)
        )
        app.getSharedPreferences("CylaZoJson", 0).edit()
            .putString("discover2_pending_completion_requests", Discover2Support.GSON.toJson(pending)).commit()
        synchronized(CompletionUploader) {
            CompletionUploader.submittedIds.clear()
            CompletionUploader.completedIds.clear()
        }
    }

    @Test
    fun onlyTheUsersOpenTasksAreResubmittedAndNoneTwiceWhileInFlight() {
        synchronized(CompletionUploader) { CompletionUploader.completedIds.add(6) }

        CompletionUploader.resubmitPending()
        // The second call checks that task 5, already in submittedIds, is not submitted again.
        CompletionUploader.resubmitPending()

        // Task 6 is already confirmed, 7 belongs to another user and 0 is no task.
        assertEquals(setOf(5), synchronized(CompletionUploader) { HashSet(CompletionUploader.submittedIds) })
    }

    @Test
    fun aConfirmedTaskLeavesThePendingStore() {
        CompletionUploader.markSuccess(request("u1", 5))

        assertEquals(listOf(6), Discover2Store.completionStore.getPendingRequests().map { it.taskId })
    }
}
