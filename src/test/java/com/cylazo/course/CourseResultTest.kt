package com.cylazo.course

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A finished lesson stores its whole-percent accuracy and the grade of that accuracy. */
@RunWith(RobolectricTestRunner::class)
class CourseResultTest {

    @Test
    fun accuracyAndGradeAreSaved() {
        val activity = Robolectric.buildActivity(CourseActivity::class.java).get()
        activity.rightTotal = 7
        activity.errorTotal = 2
        activity.total = 9
        activity.finishExercise()
        assertEquals("77", activity.userData.accuracy)
        assertEquals("2", activity.userData.result)
    }

    @Test
    fun noAnswersGiveZero() {
        val activity = Robolectric.buildActivity(CourseActivity::class.java).get()
        activity.finishExercise()
        assertEquals("0", activity.userData.accuracy)
        assertEquals("0", activity.userData.result)
    }
}
