package com.cylazo.learning.hanzi.ui

import androidx.compose.ui.geometry.Offset
import hanzi.writing.HanziCharacterData
import hanzi.writing.HanziPoint
import hanzi.writing.HanziStrokeData
import hanzi.writing.WriteDone
import hanzi.writing.WriteMismatch
import hanzi.writing.WriteNext
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The handwriting check: a drawn stroke (canvas pixels, y down) is mapped into character units
 * (1024 per side, y up, 124 below the baseline) and compared with the median of the stroke due.
 */
class HanziStrokeCheckTest {

    // 二: a short upper stroke and a longer lower one, both left to right.
    private val er = HanziCharacterData(
        "二",
        listOf(
            HanziStrokeData("M 200 650 L 800 650", listOf(HanziPoint(200f, 650f), HanziPoint(800f, 650f)), 0),
            HanziStrokeData("M 100 250 L 900 250", listOf(HanziPoint(100f, 250f), HanziPoint(900f, 250f)), 1),
        )
    )

    // On a 1024 px board a character-space y maps to canvas y = 1024 - 124 - y.
    private fun line(x0: Float, y0: Float, x1: Float, y1: Float) =
        (0..10).map { Offset(x0 + (x1 - x0) * it / 10f, 900f - (y0 + (y1 - y0) * it / 10f)) }

    @Test
    fun strokesInOrderAdvanceAndFinish() {
        assertEquals(WriteNext, matchStroke(er, 0, 1024f, line(210f, 640f, 790f, 660f), false))
        assertEquals(WriteDone, matchStroke(er, 1, 1024f, line(110f, 240f, 890f, 260f), false))
    }

    @Test
    fun wrongStrokesAreRejected() {
        // Backwards, the wrong stroke, a tap, and a stroke past the end.
        assertEquals(WriteMismatch, matchStroke(er, 0, 1024f, line(790f, 650f, 210f, 650f), false))
        assertEquals(WriteMismatch, matchStroke(er, 0, 1024f, line(100f, 250f, 900f, 250f), false))
        assertEquals(WriteMismatch, matchStroke(er, 0, 1024f, listOf(Offset(500f, 250f), Offset(500f, 250f)), false))
        assertEquals(WriteDone, matchStroke(er, 2, 1024f, line(100f, 250f, 900f, 250f), false))
    }

    @Test
    fun strictHalvesTheAllowedDistance() {
        // About 200 units below the upper stroke: close enough normally, not when strict.
        val low = line(200f, 450f, 800f, 450f)
        assertEquals(WriteNext, matchStroke(er, 0, 1024f, low, false))
        assertEquals(WriteMismatch, matchStroke(er, 0, 1024f, low, true))
    }
}
