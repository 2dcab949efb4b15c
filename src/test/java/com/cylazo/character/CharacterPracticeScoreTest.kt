/*
 * Scores a hand-built character submit through CharacterCourseActivity's private getSubmit and
 * submitResult, which are reached by reflection, and reads the scored copy back from
 * VocabularyCache.characterSubmit. The activity is only built, not set up, and it gets a lesson_id
 * extra before getSubmit runs, so the submit is made for lesson 7.
 */
package com.cylazo.character

import android.content.Intent
import com.cylazo.ext.VocabularyCache
import com.cylazo.model.CharacterSubmit
import com.cylazo.model.CharacterSubmitData
import com.cylazo.model.CharacterSubmitResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CharacterPracticeScoreTest {

    /**
     * Each answer is a one-item result list worth 1.0 exp and 0.5 coin, with res 1 when right and
     * 0 when wrong.
     */
    private fun answer(right: Boolean) = arrayListOf(CharacterSubmitResult(res = if (right) 1 else 0, exp = 1.0, coin = 0.5))

    @Test
    fun aPronunciationGroupCountsOnceAndTheStarsFollowTheAccuracy() {
        val activity = Robolectric.buildActivity(CharacterCourseActivity::class.java).get()
        activity.intent = Intent().putExtra("lesson_id", "7")
        // the course's submit, made for its lesson, holds the answers given
        val submit = CharacterCourseActivity::class.java.getDeclaredMethod("getSubmit").apply { isAccessible = true }.invoke(activity) as CharacterSubmit
        assertEquals("7", submit.lesson_id)
        // Four answers, two of them sharing pronunciation group id 5. The expected values are a
        // count of 3 with 1 correct, accuracy 33 from 1/3, 1 star, and exp 4 from four answers of
        // 1.0 each.
        submit.data.addAll(arrayListOf(
            // one pronunciation group (id 5): one of its two answers is wrong, so the group is wrong
            CharacterSubmitData(id = 5, target_id = 11, isPdt = true, result = answer(true)),
            CharacterSubmitData(id = 5, target_id = 12, isPdt = true, result = answer(false)),
            CharacterSubmitData(target_id = 13, result = answer(true)),
            CharacterSubmitData(target_id = 14, result = answer(false)),
        ))
        CharacterCourseActivity::class.java.getDeclaredMethod("submitResult").apply { isAccessible = true }.invoke(activity)

        val scored = VocabularyCache.characterSubmit!!
        assertEquals("3", scored.exr_count)
        assertEquals("1", scored.exr_correct_count)
        assertEquals("33", scored.accuracy)
        assertEquals(1, scored.stars)
        assertEquals("4", scored.exp)
    }
}
