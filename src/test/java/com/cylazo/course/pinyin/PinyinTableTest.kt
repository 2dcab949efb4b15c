package com.cylazo.course.pinyin

import com.cylazo.course.pinyin.PinyinTableActivity.Companion.populateTable
import com.cylazo.model.Final
import com.cylazo.model.Initial
import com.cylazo.model.PinYinItem
import com.cylazo.model.Tone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pinyin.chart.PinyinChartAdapter

/**
 * The pinyin chart of one tone: finals across the top, initials down the side, one syllable per
 * cell; a final written without an initial sits in the "-" row, and a syllable that does not
 * exist leaves its cell blank.
 */
@RunWith(RobolectricTestRunner::class)
class PinyinTableTest {

    @Test
    fun toneBuildsInitialsByFinalsGrid() {
        val activity = Robolectric.buildActivity(PinyinTableActivity::class.java).setup().get()
        val tone = Tone(
            finals = listOf(Final(text = "a", audio = "a1.mp3"), Final(text = "o", audio = "o1.mp3")),
            initials = listOf(Initial(text = ""), Initial(text = "b", audio = "b.mp3")),
            items = listOf(
                listOf(PinYinItem(text = "ā", audio = "a1.mp3"), PinYinItem(text = "ō", audio = "o1.mp3")),
                listOf(PinYinItem(text = "bā", audio = "ba1.mp3"), PinYinItem(text = "", audio = "")),
            )
        )
        activity.populateTable(tone)

        val rows = (activity.binding.scrollablePanel.panelAdapter as PinyinChartAdapter).items
        assertEquals(listOf("", "a", "o"), rows[0].map { it.text })
        assertEquals(listOf(3, 1, 1), rows[0].map { it.type })
        assertEquals(listOf("-", "ā", "ō"), rows[1].map { it.text })
        assertEquals("", rows[1][0].audio)
        assertEquals(listOf("b", "bā", ""), rows[2].map { it.text })
        assertEquals(listOf(2, 0, 0), rows[2].map { it.type })
        assertEquals("ba1.mp3", rows[2][1].audio)
    }
}
