/*
 * Receives recording-engine callbacks for the lesson-detail activity and ignores any whose request
 * id does not match the activity's current one. While recording, the first score update marks the
 * start time and reveals the recording UI; later updates only drive the wave. When a recording
 * finishes, the score is validated and applied to the current entity. The result is stored in the
 * activity's recordStates as SUBMITTING and posted to the study-data API through
 * SubmitRecordCallback. Replay of the entity's audio is then scheduled 200 ms later.
 */
package com.cylazo.discover2

import java.util.UUID
import com.cylazo.base.RecordListener
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.discover2.Discover2LessonDetailActivity.RecordSubmitStatus
import com.cylazo.ext.toJson
import com.cylazo.model.RecordInfo
import com.cylazo.discover2.util.ScoreCalculator
import tracking.EventTracker
import ui.ViewUtils

/**
 * Callback for speech recording.
 */
class RecordCallback(val activity: Discover2LessonDetailActivity) : RecordListener {
    /**
     * Only the first update after playCompleted was reset does the start-up work; every update,
     * the first included, then refreshes the wave with segment.
     */
    override fun onScoreChanged(score: Int, segment: Int) {
        if (activity.requestId.isBlank() || activity.currentEntity == null) return
        if (!activity.playCompleted) {
            activity.playCompleted = true
            // This start time is what onRecordFinished uses to measure the recording's duration.
            activity.playStartTime = System.currentTimeMillis()
            activity.showRecordingBar()
            if (!activity.entityAdapter.hasSelectionOverlay) {
                activity.entityAdapter.hasSelectionOverlay = true
                activity.entityAdapter.refresh()
            }
            EventTracker.track(
                activity.binding.root,
                "extension_record_start",
                lesson = activity.lessonDetail,
                source = activity.sourceModule,
                task_id = activity.taskId,
            )
        }
        activity.binding.bottomWaveLayoutSVGA.updateWave(segment)
    }

    override fun onRecordRetry(recordInfo: RecordInfo) {
        // Results for an earlier request id are ignored, so a stale retry cannot reset the current
        // recording.
        if (recordInfo.uuid != activity.requestId) return
        activity.resetSpeechState()
        activity.hideRecordingLayout()
        ViewUtils.showToast(activity, R.string.network_error)
    }

    override fun onRecordFinished(recordInfo: RecordInfo) {
        if (recordInfo.uuid != activity.requestId) return
        activity.hideRecordingLayout()
        val entity = activity.currentEntity ?: return

        // 置信度无效时改用评测分数
        val rawConfidence = recordInfo.chiVoxInfo?.let { info ->
            if ((info.confidence ?: -1) < 0) info.score.toDouble() else info.confidence?.toDouble()
        }
        // Only whole numbers from 0 to 100 are accepted: 87.0 becomes 87, while 87.5, -1, 101,
        // infinities and NaN give null.
        val score = rawConfidence?.takeIf {
            Math.abs(it) <= Double.MAX_VALUE && it >= 0.0 && it <= 100.0 && it % 1.0 == 0.0
        }?.toInt()
        // On an invalid score the recording file is deleted at once rather than queued, and the
        // speech state is reset.
        if (score == null) {
            activity.resetSpeechState()
            Discover2LessonDetailActivity.deleteFile(recordInfo.path.removePrefix("file://"))
            ViewUtils.showToast(activity, R.string.network_error)
            return
        }

        val localPath = recordInfo.path
        if (localPath.isNotBlank() && !localPath.startsWith("http://") &&
            !localPath.startsWith("https://") && !localPath.startsWith("content://")
        ) {
            activity.pendingKeys.add(localPath.removePrefix("file://"))
        }
        entity.applyLocalRecordingResult(
            score,
            recordInfo.path,
            recordInfo.chiVoxInfo?.list,
        )
        // The adapter is refreshed from the current collection's filtered entities, so the new
        // score shows at the current index.
        activity.getCurrentCollection()?.let { collection ->
            val entities = Discover2LessonDetailActivity.filterExtendEntities(collection)
            val collectionType = collection.type
            activity.entityAdapter.updateEntities(activity.entityIndex, collectionType, entities)
        }

        // Whole seconds since the first score update: 4,500 ms gives 4. It is 0 when no update set
        // a start time.
        val duration = if (activity.playStartTime > 0) {
            ((System.currentTimeMillis() - activity.playStartTime) / 1000).toInt().coerceAtLeast(0)
        } else 0

        val getPrPool = activity.getCurrentCollection()
        val coll_id = getPrPool?.collId
        // Submission needs both ids, and position_id is the entity's id only when there is a
        // current collection with a collId.
        val position_id = if (coll_id != null) entity.id else null

        if (coll_id != null && position_id != null) {
            if (activity.taskId <= 0) {
                ViewUtils.showToast(activity, R.string.network_error)
            } else {
                activity.accumulateStudyTime(true)
                // Accumulated study seconds are clamped to Int.MAX_VALUE before conversion, so a
                // very large Long cannot wrap to a negative Int.
                val durationInt = activity.studySeconds.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                val submitTime = System.currentTimeMillis() / 1000
                // A failed conversion of the engine's stInfo leaves stJson null instead of
                // aborting the submission.
                val stJson = try {
                    activity.gson.toJsonTree(recordInfo.stInfo ?: emptyMap<String, Any>())
                } catch (e: Exception) {
                    null
                }
                val reward = ScoreCalculator.calculate(entity, score)
                val studyRecord = activity.buildStudyRecord(
                    entity = entity,
                    stJson = stJson,
                    score = score,
                    duration = duration,
                    createdAt = submitTime,
                    exp = reward.expTenths / 10.0,
                    coin = reward.coinTenths / 10.0,
                    collId = coll_id,
                    positionId = position_id,
                    result = null
                )
                val token = UUID.randomUUID().toString()
                // The key has one entry per task, collection and position, so a new recording for
                // the same position replaces the earlier state.
                val key = "${activity.taskId}-$coll_id-$position_id"
                activity.recordStates[key] =
                    LocalRecordSubmitState(
                        token,
                        activity.taskId,
                        coll_id,
                        position_id,
                        duration,
                        studyRecord,
                        RecordSubmitStatus.SUBMITTING
                    )
                // Missing fields are sent as zeros or an empty map, and negative exp or coin is
                // sent as 0.
                val records = listOf(
                    hashMapOf(
                        "stJson" to (studyRecord.stJson ?: emptyMap<String, Any>()),
                        "score" to (studyRecord.score ?: 0),
                        "duration" to (studyRecord.duration ?: 0),
                        "created_at" to (studyRecord.createdAt ?: 0L),
                        "exp" to (studyRecord.exp?.coerceAtLeast(0.0) ?: 0.0),
                        "coin" to (studyRecord.coin?.coerceAtLeast(0.0) ?: 0.0),
                    )
                )
                val callback = SubmitRecordCallback(
                    activity,
                    coll_id,
                    position_id,
                    token,
                    entity,
                    stJson,
                    score,
                    duration,
                    submitTime,
                    reward,
                )
                val params = ApiClient.buildAuthParams(true)
                params["task_id"] = activity.taskId.toString()
                params["coll_id"] = coll_id.toString()
                params["position_id"] = position_id.toString()
                params["duration"] = durationInt.coerceAtLeast(0).toString()
                params["records"] = records.toJson()
                callback.setApi("/v1/discover/extension/study-data")
                // Signing runs after every field, records included, has been put into params, and
                // the params are logged after signing.
                ApiClient.signParams(params)
                callback.setParamsLog(params)
                ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().submitDiscoverStudyData(params))
            }
        }

        val replayPath = recordInfo.path
        val requestId = recordInfo.uuid
        // Any replay still pending is cancelled first; the new runnable is kept on the activity so
        // it can be cancelled later.
        activity.cancelPendingCallback()
        val runnable = EntityAudioRunnable(activity, requestId, entity, replayPath)
        activity.pendingCallback = runnable
        activity.binding.root.postDelayed(runnable, 200)
    }
}
