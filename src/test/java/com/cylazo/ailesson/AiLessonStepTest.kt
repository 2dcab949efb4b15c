/*
 * Drives AiLessonActivity under Robolectric and checks two evaluation parsers. The first test sets
 * lastTryMessage, then gives showSentenceSelect an exercise whose only sentence is skipped. It
 * expects the activity to clear currentSentence and lastTryMessage and to set messageType to
 * submit. The other two tests feed the same evaluation JSON, which has four scored entries, to
 * ChiVoxEvaluator.evaluate and ChiVoxParser.parse with a two-word text.
 */
package com.cylazo.ailesson

import app.config.ChiVoxEvaluator
import chivox.ChiVoxParser
import com.cylazo.model.ChatMessageContent
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.LessonSentence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The AI lesson's exercise steps: once every sentence is done, the exercise is submitted. */
@RunWith(RobolectricTestRunner::class)
class AiLessonStepTest {
    /**
     * setup() runs the activity through its lifecycle before any test reads or writes its fields.
     */
    private val activity = Robolectric.buildActivity(AiLessonActivity::class.java).setup().get()

    /**
     * Builds an exercise_evaluation message with the fixed id m1. sentences defaults to null,
     * which the message that primes lastTryMessage relies on.
     */
    private fun exercise(subtype: String, sentences: ArrayList<LessonSentence>? = null) =
        ChatMessageModel(id = "m1", type = "exercise_evaluation",
            data_json = ChatMessageContent(subtype = subtype, sentences = sentences))

    @Test
    fun withEverySentenceDoneTheExerciseIsSubmitted() {
        // isSkip true makes this, the exercise's only sentence, count as done, so no sentence is
        // left to select.
        val done = LessonSentence(id = "1", text = "你好", isSkip = true)
        // Set beforehand so that the test can show showSentenceSelect clears it.
        activity.lastTryMessage = exercise("ai_sentence_order")
        activity.showSentenceSelect(exercise("ai_sentence_order", arrayListOf(done)))

        assertNull(activity.currentSentence)
        assertNull(activity.lastTryMessage)
        assertEquals("submit", activity.messageType)
    }

    /** A sentence's evaluation: four syllables scored 90, 70, 60, 100, the whole 80. */
    private val evaluation = """{"result":{"overall":80,"words":[{"scores":{"overall":90}},{"scores":{"overall":70}},{"scores":{"overall":60}},{"scores":{"overall":100}}]}}"""

    @Test
    fun aKewenSentencesEvaluationIsScoredOnceOnAllItsWords() {
        val words = arrayListOf<Int>()
        // The text and the pinyin each hold two space-separated words, while the JSON scores four
        // entries. Exactly one callback whose list has 2 entries is expected.
        ChiVoxEvaluator.evaluate("你好 世界", "nǐhǎo shìjiè", "", evaluation) { words.add(it.list.size) }
        assertEquals(listOf(2), words)
    }

    @Test
    fun aSentencesStoredRecordIsReadOnceOnAllItsWords() {
        val words = arrayListOf<Int>()
        // Same input through the stored-record parser: chiVoxInfo must be non-null, with one
        // callback of 2 entries.
        ChiVoxParser.parse("你好 世界", "nǐhǎo shìjiè", "", evaluation) { words.add(it.chiVoxInfo!!.list.size) }
        assertEquals(listOf(2), words)
    }
}
