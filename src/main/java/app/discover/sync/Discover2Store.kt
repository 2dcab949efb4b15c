/*
 * Persists two JSON maps in preferences: session records per user and task, and completion
 * requests waiting to be sent. Each method loads and parses the whole map, edits it and writes it
 * back, and @Synchronized makes that cycle atomic per instance; completionStore and sessionStore
 * are separate instances, each locking only itself, over the same stored keys.
 */
package app.discover.sync

import androidx.core.content.edit
import com.google.gson.JsonObject
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.base.AppContextHolder
import com.cylazo.discover2.model.Discover2CompletionRequest
import com.cylazo.discover2.model.Discover2StudyConfig
import app.discover.sync.Discover2TaskSessionState as StudyRecord

class Discover2Store {

    companion object {
        // Store for pending completion requests
        @JvmField
        val completionStore = Discover2Store()

        @JvmField
        val INSTANCE: Discover2Store = completionStore

        // Store for task session records
        @JvmField
        val sessionStore = Discover2Store()

        /** The session records, under the name the completion handling uses. */
        val progressCoordinator: Discover2Store get() = sessionStore

        /** A confirmed completion: the task's stored request is no longer pending. */
        @JvmStatic
        fun saveCompletion(taskId: Int, uid: String) {
            completionStore.removePendingRequest(taskId, uid)
        }
    }

    /**
     * E.g. uid "42" and task 7 give "42-7"; with no uid, currentUid makes it "visitor-7".
     */
    fun buildKey(taskId: Int, uid: String): String = "$uid-$taskId"

    /** Drops the task's session record. */
    fun clearTask(taskId: Int) = removeSessionRecord(taskId)

    fun loadSessionRecords(): LinkedHashMap<String, StudyRecord> {
        val raw = PrefsHelper.getString(0, "CylaZoJson", "discover2_task_session_records", "").orEmpty()
        val json = Discover2Support.parseJsonObject(raw)
        val result = linkedMapOf<String, StudyRecord>()
        // Blank or unparsable text gives an empty map; entries that are not objects or fail to
        // parse are skipped, and the rest keep their stored order.
        json?.entrySet()?.forEach { entry ->
            val record = try {
                (entry.value as? JsonObject)?.let { value ->
                    Discover2Support.GSON.fromJson(value, StudyRecord::class.java)
                }
            } catch (e: Exception) {
                null
            }
            if (record != null) {
                result[entry.key] = record
            }
        }
        return result
    }

    fun saveSessionRecords(records: LinkedHashMap<String, StudyRecord>) {
        PrefsHelper.putString(
            0,
            "CylaZoJson",
            "discover2_task_session_records",
            Discover2Support.GSON.toJson(records)
        )
    }

    fun trimRecords(records: LinkedHashMap<String, StudyRecord>): LinkedHashMap<String, StudyRecord> {
        // Returns the same map when it is small enough, otherwise a new map of the 30 most
        // recently updated records, newest first; e.g. 31 records lose the one with the oldest
        // updatedAt.
        if (records.size <= 30) return records
        val trimmed = linkedMapOf<String, StudyRecord>()
        records.entries
            .sortedByDescending { it.value.updatedAt }
            .take(30)
            .forEach { entry ->
                trimmed[entry.key] = entry.value
            }
        return trimmed
    }

    @Synchronized
    fun recordSession(lid: Int, taskId: Int, studyConfig: Discover2StudyConfig?): StudyRecord {
        val uid = Discover2Support.currentUid()
        val records = loadSessionRecords()
        val key = buildKey(taskId, uid)
        val current = records[key]
        val record = (
            if (current?.uid == uid && current.taskId == taskId && taskId > 0) {
                current.copy(
                    lid = lid,
                    studyConfig = current.studyConfig ?: studyConfig?.copy()
                )
            } else {
                StudyRecord(
                    uid = uid,
                    lid = lid,
                    taskId = taskId,
                    studyConfig = studyConfig?.copy()
                )
            }
        ).copy(updatedAt = System.currentTimeMillis() / 1000L)

        // Keeps one record per user and lid: recording task 8 for lid 3 deletes that user's record
        // for task 5 on lid 3.
        records.entries.removeAll { entry ->
            val item = entry.value
            entry.key != key && item.uid == uid && item.lid == lid && item.taskId != taskId
        }

        records[key] = record
        saveSessionRecords(trimRecords(records))
        // Callers get copies of the record and of its studyConfig, not the objects just saved.
        return record.copy(studyConfig = record.studyConfig?.copy())
    }

    @Synchronized
    fun removeSessionRecord(taskId: Int) {
        // Non-positive ids are ignored; otherwise the map is written back even when the key was
        // absent.
        if (taskId <= 0) return
        val records = loadSessionRecords()
        // Builds the key from the current user, so records stored under other uids stay.
        val key = buildKey(taskId, Discover2Support.currentUid())
        records.remove(key)
        saveSessionRecords(records)
    }

    fun loadPendingRequests(): LinkedHashMap<String, Discover2CompletionRequest> {
        val raw = PrefsHelper.getString(0, "CylaZoJson", "discover2_pending_completion_requests", "").orEmpty()
        val json = Discover2Support.parseJsonObject(raw)
        val result = linkedMapOf<String, Discover2CompletionRequest>()
        // Each value is turned back into JSON text and parsed on its own, so a bad entry drops
        // only itself.
        json?.entrySet()?.forEach { entry ->
            val request = entry.value.toString().takeIf { it.isNotBlank() }?.let { value ->
                try {
                    GsonHolder.GSON.fromJson(value, Discover2CompletionRequest::class.java)
                } catch (e: Exception) {
                    null
                }
            }
            if (request != null) {
                result[entry.key] = request
            }
        }
        return result
    }

    /**
     * Written with Discover2Support.GSON but read back with GsonHolder.GSON, so both must
     * agree on field names.
     */
    private fun savePendingRequests(records: LinkedHashMap<String, Discover2CompletionRequest>) {
        val json = Discover2Support.GSON.toJson(records)
        AppContextHolder.getApp().getSharedPreferences("CylaZoJson", 0).edit {
            putString("discover2_pending_completion_requests", json)
        }
    }

    @Synchronized
    fun getPendingRequests(): ArrayList<Discover2CompletionRequest> {
        val uid = Discover2Support.currentUid()
        // Returns a new list of the current user's requests with a positive task id; all others
        // stay stored.
        return loadPendingRequests().values
            .filterTo(ArrayList()) {
                it.uid == uid && it.taskId > 0
            }
    }

    @Synchronized
    fun removePendingRequest(taskId: Int, uid: String) {
        val requests = loadPendingRequests()
        // The key uses the given uid, not the current one, so a request saved for an earlier user
        // can still be removed.
        requests.remove(buildKey(taskId, uid))
        savePendingRequests(requests)
    }
}
