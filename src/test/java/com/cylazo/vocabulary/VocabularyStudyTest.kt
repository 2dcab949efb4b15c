package com.cylazo.vocabulary

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.cylazo.R
import com.cylazo.course.options.OptionItemView
import com.cylazo.course.template.LayoutPDT
import com.cylazo.course.view.ExerciseBtnLayout
import com.cylazo.ext.Result
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Start

/**
 * The vocabulary study of a book's first stage, answered right page by page: the choices, then the
 * pairing page (LayoutPDT, as in the character course) matched row by row and checked.
 */
@RunWith(RobolectricTestRunner::class)
class VocabularyStudyTest {

    private fun options(v: View): List<OptionItemView> =
        if (v is OptionItemView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { options(g.getChildAt(it)) } } ?: emptyList()

    private fun buttons(v: View): List<ExerciseBtnLayout> =
        if (v is ExerciseBtnLayout) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { buttons(g.getChildAt(it)) } } ?: emptyList()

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
            // the pair moves into place (300 ms on the app's clock) before the next tap
            idle(400)
        }
    }

    @Test
    fun theStudysPairingPageShowsItsRowsAndChecksThePairsMatched() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        var main = Start.openLauncher()
        while (main.javaClass.simpleName != "MainActivity") main = Start.next()!!
        main.findViewById<View>(R.id.discoverLayout).performClick()
        assertTrue(Start.waitFor { Start.texts(main.window.decorView).contains("Vocabulary") })
        main.findViewById<ViewGroup>(R.id.shortcutLayout).getChildAt(0).performClick()
        val books = Start.next()!!
        assertTrue(Start.waitFor { books.findViewById<RecyclerView>(R.id.recyclerView).childCount > 0 })
        books.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        val book = Start.next()!!
        assertTrue(Start.waitFor { book.findViewById<ViewGroup>(R.id.itemsLayout).childCount > 0 })
        book.findViewById<ViewGroup>(R.id.itemsLayout).getChildAt(0).findViewById<View>(R.id.itemNumView).performClick()
        val stage = Start.next()!!
        assertTrue(Start.waitFor { Start.texts(stage.window.decorView).contains("谢谢") })
        stage.findViewById<View>(R.id.startTestView).performClick()
        val study = Start.next()!! as VocabularyStudyActivity
        var pages = 0
        while (true) {
            assertTrue(Start.waitFor { study.currentTemplate != null })
            val page = study.currentTemplate!!
            if (page is LayoutPDT) {
                // the pairing page lays out its rows; paired right, its check shows every pair right
                pair(page)
                val check = page.findViewById<ExerciseBtnLayout>(R.id.submit)
                assertTrue(check.isShown)
                check.binding.btnView.performClick()
                assertTrue(Start.waitFor { page.binding.analyzeLayout.isShown })
                assertTrue(page.pdtModel.leftItems!!.all { it.isSubmit && it.isSuccess })
                break
            }
            options(page).first { it.result == Result.Yes }.textLayout!!.performClick()
            // the page moves on by itself, or by its continue button once that shows
            assertTrue(Start.waitFor { study.currentTemplate !== page || buttons(page).any { it.isShown } })
            buttons(page).firstOrNull { it.isShown }?.binding?.btnView?.performClick()
            assertTrue(Start.waitFor { study.currentTemplate !== page })
            assertTrue(++pages < 10)
        }
    }
}
