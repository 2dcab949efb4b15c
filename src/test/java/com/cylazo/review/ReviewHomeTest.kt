package com.cylazo.review

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import backend.Backend
import com.cylazo.R
import androidx.recyclerview.widget.RecyclerView
import com.cylazo.course.options.OptionItemView
import com.cylazo.course.options.OptionsItemBig
import com.cylazo.course.template.EntityTemplateView
import com.cylazo.course.template.LayoutPDT
import com.cylazo.course.template.WordReviewCard
import com.cylazo.course.view.ExerciseBtnLayout
import com.cylazo.ext.Result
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
 * its AI review going page by page (word cards, choices, divider, pairs) to its submit and result, the texts material the lessons to review by level.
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

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Runs the main looper until its clock has moved on by the milliseconds. */
    private fun idle(millis: Long) {
        val from = SystemClock.uptimeMillis()
        assertTrue(Start.waitFor { SystemClock.uptimeMillis() - from >= millis })
    }

    /** Taps each left item of the pairing page, then the right item of its word. */
    private fun pair(page: LayoutPDT) {
        val left = page.findViewById<RecyclerView>(R.id.recyclerView1)
        val right = page.findViewById<RecyclerView>(R.id.recyclerView2)
        val model = page.pdtModel
        assertTrue(Start.waitFor { left.childCount == model.leftItems!!.size && right.childCount == model.rightItems!!.size })
        while (true) {
            val l = model.leftItems!!.indexOfFirst { !it.isMatch }
            if (l < 0) break
            val r = model.rightItems!!.indexOfFirst { it.wordId == model.leftItems!![l].wordId }
            left.getChildAt(l).performClick()
            right.getChildAt(r).performClick()
            idle(400)
        }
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
        // then on to the end, page by page: word cards, choices, the training divider, the pairing page
        while (Backend.posted("/v6/practice/submit").isEmpty()) {
            val page: View = practice.currentTemplate!!
            when (page) {
                is WordReviewCard -> {
                    touch(page.binding.status2BtnView)
                    assertTrue(Start.waitFor { page.binding.statusNextBtnView.isShown })
                    touch(page.binding.statusNextBtnView)
                }
                is EntityTemplateView -> page.binding.fyContinueBtn.performClick()
                is LayoutPDT -> {
                    pair(page)
                    page.binding.submit.binding.btnView.performClick()
                    assertTrue(Start.waitFor { page.binding.analyzeLayout.isShown })
                    // checked right, its button's second press (1.2 s on) moves on
                    idle(1200)
                    page.binding.submit.binding.btnView.performClick()
                }
                else -> {
                    val right = views(page).first { (it is OptionItemView && it.result == Result.Yes) || (it is OptionsItemBig && it.result == Result.Yes) }
                    (if (right is OptionItemView) right.textLayout!! else right.findViewById(R.id.clickView)).performClick()
                    assertTrue(Start.waitFor { practice.currentTemplate !== page || views(page).any { it is ExerciseBtnLayout && it.isShown } })
                    views(page).filterIsInstance<ExerciseBtnLayout>().firstOrNull { it.isShown }?.binding?.btnView?.performClick()
                }
            }
            assertTrue(Start.waitFor { Backend.posted("/v6/practice/submit").isNotEmpty() || practice.currentTemplate.let { it != null && it !== page } })
        }
        // the submit keeps the reviewed words' rights (the batch's 5, 你好 first), and the result shows
        val kept = Backend.posted("/v6/practice/submit")[0]["knowl_data"]!!
        assertTrue(kept, (3101..3105).all { kept.contains("\"knowl_id\":\"$it\"") })
        assertEquals("ResultActivity", Start.next()!!.javaClass.simpleName)
        bank.finish()
        review.findViewById<View>(R.id.layoutSentence).performClick()
        val lessons = Start.next()!!
        assertEquals("ReviewListActivity", lessons.javaClass.simpleName)
        assertTrue(Start.waitFor { Start.texts(lessons.window.decorView).containsAll(listOf("HSK 1", "Greetings", "Numbers")) })
    }
}
