/*
 * Calls WordRecordDetailView.setScoreView on one reused SCTextView with the scores at each edge of
 * the three colour bands, 80, 79, 60 and 59. After each call it checks that the view shows the
 * score as text and has the expected colour.
 */
package com.cylazo.course.view

import com.cylazo.view.SCTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Pronunciation scores are shown in three colours: 80 and up green, 60 to 79 grey, below 60 red.
 */
@RunWith(RobolectricTestRunner::class)
class ScoreColorTest {

    @Test
    fun scoreColoursFollowTheThreeLevels() {
        val context = RuntimeEnvironment.getApplication()
        val detail = WordRecordDetailView(context, null)
        val view = SCTextView(context)
        // The colours are Long literals because they exceed Int's range. toInt() turns each into
        // the signed ARGB value that currentTextColor returns.
        for ((score, colour) in listOf(80 to 0xFF5CD47A, 79 to 0xFF999999, 60 to 0xFF999999, 59 to 0xFFFF6969)) {
            detail.setScoreView(view, score)
            assertEquals(score.toString(), view.text.toString())
            assertEquals(colour.toInt(), view.currentTextColor)
        }
    }
}
