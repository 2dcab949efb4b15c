/*
 * Checks how the review screen queues wrongly answered exercises: an exercise with a repost count
 * of 1 goes back once behind a "repost" divider, and answering it wrong again finds the count
 * spent. An exercise with a count of 0 adds nothing, so the list ends as one divider and one
 * exercise.
 */
package com.cylazo.review

import com.cylazo.model.BaseExrType
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReviewScheduleTest {

    /**
     * Builds an exercise lesson entity whose type config carries the given repost count, the only
     * field addRepostExercise is checked against here.
     */
    private fun exercise(repost: Int) = LessonEntity().apply {
        entity_type = "exercise"
        exercise_entity = ExerciseModel(type = BaseExrType().apply { config.repost = repost })
    }

    @Test
    fun aWrongAnswerComesBackOnceAfterARepostDivider() {
        val activity = Robolectric.buildActivity(ReviewCourseActivity::class.java).get()
        val wrong = exercise(1)
        ReviewCourseActivity.addRepostExercise(activity, wrong)
        // Answered wrong again in the repost round: its repost is spent, it is not queued twice.
        ReviewCourseActivity.addRepostExercise(activity, wrong)
        ReviewCourseActivity.addRepostExercise(activity, exercise(0))

        assertEquals(listOf("fy", "exercise"), activity.repostList.map { it.entity_type })
        assertEquals("repost", activity.repostList[0].fy_entity?.type)
        // The count that allowed the one requeue ends at 0, which is why the second wrong answer
        // queues nothing.
        assertEquals(0, wrong.exercise_entity?.type?.config?.repost)
    }
}
