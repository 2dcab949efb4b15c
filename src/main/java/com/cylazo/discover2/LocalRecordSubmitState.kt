/*
 * Holds one recording result awaiting upload, with its task, collection and position, duration,
 * record and submit status.
 */
package com.cylazo.discover2

import com.cylazo.discover2.Discover2LessonDetailActivity.RecordSubmitStatus
import com.cylazo.discover2.model.Discover2StudyRecord

data class LocalRecordSubmitState(
    var token: String,
    var taskId: Int,
    var collId: Int,
    var positionId: Int,
    var duration: Int,
    var record: Discover2StudyRecord,
    var status: RecordSubmitStatus,
)
