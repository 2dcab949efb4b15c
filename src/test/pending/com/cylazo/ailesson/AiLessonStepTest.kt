package com.cylazo.ailesson

import com.cylazo.model.ChatMessageContent
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.KnowlEntity
import com.cylazo.model.LessonSentence
import com.cylazo.model.ScoreRecord
import com.cylazo.model.Translation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// Pending: AiLessonView draws an exercise with Color.parseColor of its colour fields, which are empty
// strings in the first commit, so showing a sentence or word step throws.
/** The AI lesson's exercise steps: which sentence or word is asked next, and the answer sent once all are done. */
@RunWith(RobolectricTestRunner::class)
class AiLessonStepTest {
    private val activity = Robolectric.buildActivity(AiLessonActivity::class.java).setup().get()

    private fun exercise(subtype: String, sentences: ArrayList<LessonSentence>? = null, words: ArrayList<KnowlEntity>? = null) =
        ChatMessageModel(id = "m1", type = "exercise_evaluation",
            data_json = ChatMessageContent(subtype = subtype, sentences = sentences, words = words))

    @Test
    fun theFirstSentenceNotYetPassedIsAskedWithItsWordGroups() {
        val passed = LessonSentence(id = "1", text = "你好", records = arrayListOf(ScoreRecord("你好", 90.0, 1)))
        val next = LessonSentence(id = "2", text = "我 很 好", pinyin = "wo hen hao", pxt = arrayListOf("我 很|好"))
        activity.showSentenceSelect(exercise("ai_sentence_order", arrayListOf(passed, next)))

        assertSame(next, activity.currentSentence)
        assertTrue(next.isSelected == true)
        // The groups are shuffled, but each keeps its words with their pinyin in order.
        val groups = next.pxtList!!.map { g -> g.joinToString(" ") { "${it.text}/${it.pinyin}" } }.sorted()
        assertEquals(listOf("好/hao", "我/wo 很/hen"), groups)
    }

    @Test
    fun aTranslationWordWithoutTranslationIsPassedOver() {
        val bare = KnowlEntity(id = "a", text = "书")
        val asked = KnowlEntity(id = "b", text = "笔", translation = Translation(text = "pen"))
        activity.showWordSelect(exercise("ai_word_trans", words = arrayListOf(bare, asked)))

        assertSame(asked, activity.currentKnowl)
        assertEquals(1, asked.selected)
    }
}
