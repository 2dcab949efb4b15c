/*
 * Handles the server reply after a lesson's study record is submitted from
 * Discover2LessonDetailActivity. An error, a success value other than 1, or a reply task id that
 * differs from the activity's current one marks the record failed for that course, lesson index
 * and key. Otherwise a matching entry must exist in recordStates. The record is then built from
 * the submission data held by the constructor, and the entry is marked SYNCED. An entry that still
 * carries an older task id is moved to a key built from the current task.
 */
package com.cylazo.discover2

import com.google.gson.JsonElement
import com.cylazo.api.HttpCallBack
import com.cylazo.discover2.model.Discover2Entity
import com.cylazo.discover2.model.Discover2StudyDataResult
import app.discover.sync.RewardTenths

class SubmitRecordCallback(
    private val activity: Discover2LessonDetailActivity,
    private val courseId: Int,
    private val lessonIndex: Int,
    private val lessonKey: String,
    private val entity: Discover2Entity,
    private val gson: JsonElement?,
    private val sourceType: Int,
    private val sourceIndex: Int,
    private val startTime: Long,
    private val location: RewardTenths,
) : HttpCallBack<Discover2StudyDataResult>(activity) {
    override fun error(code: Int, msg: String) {
        super.error(code, msg)
        Discover2LessonDetailActivity.markRecordFailed(activity, courseId, lessonIndex, lessonKey)
    }

    override fun success(t: Discover2StudyDataResult) {
        if (t.success != 1) {
            Discover2LessonDetailActivity.markRecordFailed(activity, courseId, lessonIndex, lessonKey)
            return
        }
        // A reply without a task id is treated as belonging to the current task.
        val taskId = t.taskId ?: activity.taskId
        if (taskId != activity.taskId) {
            Discover2LessonDetailActivity.markRecordFailed(activity, courseId, lessonIndex, lessonKey)
            return
        }
        // If no entry matches course, lesson index and token, the reply is dropped before study
        // results are cleared, and nothing is marked failed.
        activity.recordStates.values
            .firstOrNull { it.collId == courseId && it.positionId == lessonIndex && it.token == lessonKey }
            ?: return
        activity.clearStudyResults()
        // Rewards arrive in tenths and are divided by 10.0 here, so 15 becomes 1.5.
        val record = activity.buildStudyRecord(
            entity,
            gson,
            sourceType,
            sourceIndex,
            startTime,
            location.expTenths / 10.0,
            location.coinTenths / 10.0,
            courseId,
            lessonIndex,
            t,
        )
        Discover2LessonDetailActivity.updateStudyRecordState(activity, taskId, t.duration)
        // The entry is fetched again by key and its token checked after updateStudyRecordState; a
        // missing key or a changed token leaves the built record unsaved.
        val stateKey = activity.findRecordKey(courseId, lessonIndex, lessonKey) ?: return
        val state = activity.recordStates[stateKey] ?: return
        if (state.token != lessonKey) {
            return
        }
        state.record = record
        // A null duration in the built record keeps the earlier value.
        state.duration = record.duration ?: state.duration
        state.status = Discover2LessonDetailActivity.RecordSubmitStatus.SYNCED
        // Example: with the current task 9, an entry whose taskId is 7 is removed from its old key
        // and stored under 9-3-2 for course 3, lesson 2.
        if (state.taskId != activity.taskId) {
            activity.recordStates.remove(stateKey)
            state.taskId = activity.taskId
            activity.recordStates["${state.taskId}-$courseId-$lessonIndex"] = state
        }
    }
}
