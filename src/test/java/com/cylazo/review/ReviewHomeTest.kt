package com.cylazo.review

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import backend.Backend
import com.cylazo.R
import com.cylazo.course.template.WordReviewCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.Start

/**
 * The review job from the discover tab's review module: the review screen's materials and the
 * level's lessons, the word material opening the knowledge bank on its word tab under its name,
 * its AI review going from word card to word card, the texts material the lessons to review by level.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReviewHomeTest {

    /** A tap as the card's status buttons take it (a touch, not a click). */
    private fun touch(v: View) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    @Test
    fun theReviewScreenOpensTheWordBankAndTheLessonsToReview() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        var main = Start.openLauncher()
        while (main.javaClass.simpleName != "MainActivity") main = Start.next()!!
        main.findViewById<View>(R.id.discoverLayout).performClick()
        assertTrue(Start.waitFor { Start.texts(main.window.decorView).contains("Review") })
        main.findViewById<ViewGroup>(R.id.shortcutLayout).getChildAt(3).performClick()
        val review = Start.next()!!
        assertEquals("ReviewActivity", review.javaClass.simpleName)
        assertTrue(Start.waitFor { Start.texts(review.window.decorView).containsAll(listOf("Words", "Grammar", "Texts", "L1-1 Greetings")) })
        review.findViewById<View>(R.id.layoutWord).performClick()
        val bank = Start.next()!! as KnowledgeActivity
        assertEquals(0, bank.type)
        assertEquals("Words", bank.binding().titleView.text.toString())
        // the bank's AI review: the word batch's first card, marked unsure, gives way to the next word
        assertTrue(Start.waitFor { Start.texts(bank.window.decorView).contains("Select") })
        bank.findViewById<View>(R.id.selectView).performClick()
        bank.findViewById<View>(R.id.aiReviewView).performClick()
        val practice = Start.next()!! as ReviewCourseActivity
        assertTrue(Start.waitFor { practice.currentTemplate is WordReviewCard })
        val card = practice.currentTemplate as WordReviewCard
        val word = card.wordEntity
        touch(card.binding.status2BtnView)
        assertTrue(Start.waitFor { card.binding.statusNextBtnView.isShown })
        touch(card.binding.statusNextBtnView)
        assertTrue(Start.waitFor { (practice.currentTemplate as? WordReviewCard)?.let { it !== card && it.wordEntity != word } == true })
        assertEquals(listOf(word), practice.reviewedList)
        practice.finish()
        bank.finish()
        review.findViewById<View>(R.id.layoutSentence).performClick()
        val lessons = Start.next()!!
        assertEquals("ReviewListActivity", lessons.javaClass.simpleName)
        assertTrue(Start.waitFor { Start.texts(lessons.window.decorView).containsAll(listOf("HSK 1", "Greetings", "Numbers")) })
    }
}
