/*
 * Builds Discover2LessonDetailActivity without running its lifecycle and sets lessonId, taskId and
 * its collection and record tables by hand, so that two methods are checked in isolation.
 * updateStudyRecordState must keep the larger time for the running task and ignore other tasks.
 * getRecordedEntities must return only entities recorded under this task whose type is a word or a
 * sentence.
 */
package com.cylazo.discover2

import com.cylazo.discover2.Discover2LessonDetailActivity.RecordSubmitStatus.SYNCED
import com.cylazo.discover2.model.Discover2Collection
import com.cylazo.discover2.model.Discover2Entity
import com.cylazo.discover2.model.Discover2StudyRecord
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Lesson progress kept for the running task, and the recordings a completion counts. */
@RunWith(RobolectricTestRunner::class)
class Discover2ProgressTest {
    private lateinit var activity: Discover2LessonDetailActivity

    @Before
    fun create() {
        RuntimeEnvironment.getApplication().getSharedPreferences("CylaZo", 0).edit().putString("uid", "u1").commit()
        // get() without create() leaves onCreate unrun, so the fields assigned next are the
        // activity's only set-up state.
        activity = Robolectric.buildActivity(Discover2LessonDetailActivity::class.java).get()
        activity.lessonId = 3
        activity.taskId = 9
    }

    @Test
    fun aTasksProgressNeverGoesBack() {
        Discover2LessonDetailActivity.updateStudyRecordState(activity, 9, 55)
        // Worked case: task 9 reports 55 and then 30, and the lower value must not replace 55.
        // Task 8's 90 is higher but belongs to another task, so 55 stays.
        Discover2LessonDetailActivity.updateStudyRecordState(activity, 9, 30)
        Discover2LessonDetailActivity.updateStudyRecordState(activity, 8, 90)

        // Another task's result is ignored.
        assertEquals(55L, activity.studySeconds)
    }

    @Test
    fun aCompletionCountsOnlyThisTasksRecordedWordsAndSentences() {
        val word = Discover2Entity(id = 1, collId = 4, entityType = "extend_word")
        val sentence = Discover2Entity(id = 2, collId = 4, entityType = "extend_sentence")
        val explain = Discover2Entity(id = 3, collId = 4, entityType = "extend_explain")
        activity.collections.add(Discover2Collection(collId = 4, entities = arrayListOf(word, sentence, explain)))
        val record = Discover2StudyRecord()
        // Of the three keyed states, 9-4-1 is the word under task 9, 9-4-3 the explanation under
        // task 9 and 7-4-2 the sentence under task 7. Only the word may come back: the explanation
        // is excluded by its type and the sentence by its task.
        activity.recordStates["9-4-1"] = LocalRecordSubmitState("t1", 9, 4, 1, 0, record, SYNCED)
        activity.recordStates["9-4-3"] = LocalRecordSubmitState("t2", 9, 4, 3, 0, record, SYNCED)
        activity.recordStates["7-4-2"] = LocalRecordSubmitState("t3", 7, 4, 2, 0, record, SYNCED)

        assertEquals(listOf(word), activity.getRecordedEntities())
    }
}
