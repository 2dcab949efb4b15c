/*
 * Starts LevelTestResultActivity with "score" and "userGrade" extras, invokes
 * LevelTestResultCallback with id 1, and reads the grade key and the level view. The cases pin the
 * band edges at 85/84 and 60/59. They also show that a score of 0 falls back to the user grade.
 */
package com.cylazo.course

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The level test's level choice (LevelTestResultCallback id 1). */
@RunWith(RobolectricTestRunner::class)
class LevelTestResultTest {

    private fun gradeFor(score: Int, userGrade: Int = 0): String = resultFor(score, userGrade).grade

    private fun resultFor(score: Int, userGrade: Int = 0): LevelTestResultActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LevelTestResultActivity::class.java)
            .putExtra("score", score).putExtra("userGrade", userGrade)
        val activity = Robolectric.buildActivity(LevelTestResultActivity::class.java, intent).setup().get()
        // The grade is read only after this callback has run. Running setup() first puts the
        // extras in place.
        LevelTestResultCallback(activity, 1).invoke()
        return activity
    }

    @Test
    fun scoreBandsChooseTheLevel() {
        assertEquals("jj", gradeFor(85))
        assertEquals("jh", gradeFor(84))
        // 60 gives shk and 59 gives jg, so 60 is the lowest score in its band, as 85 is in jj.
        assertEquals("shk", gradeFor(60))
        assertEquals("jg", gradeFor(59))
    }

    @Test
    fun noScoreTakesTheUserGrade() {
        assertEquals("shk", gradeFor(0, userGrade = 3))
        // userGrade 3 maps to shk, while 7 matches no level and leaves the grade empty.
        assertEquals("", gradeFor(0, userGrade = 7))
    }

    @Test
    fun theLevelShowsItsNameNotItsKey() {
        // Key jg shows as "Keep practising" and userGrade 1 as "Excellent".
        assertEquals("Keep practising", resultFor(59).binding.levelView.text.toString())
        assertEquals("Excellent", resultFor(0, userGrade = 1).binding.levelView.text.toString())
    }
}
