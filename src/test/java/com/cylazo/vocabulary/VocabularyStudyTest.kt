package com.cylazo.vocabulary

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.cylazo.R
import com.cylazo.course.options.OptionItemView
import com.cylazo.course.template.LayoutPDT
import com.cylazo.course.view.ExerciseBtnLayout
import com.cylazo.ext.Result
import com.cylazo.model.ExercisePDTModelItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Start

/**
 * The vocabulary study of a book's first stage, answered right page by page: the choices, then the
 * pairing page (LayoutPDT, as in the character course) matched row by row, checked and gone on from,
 * to the study's submit and its result.
 */
@RunWith(RobolectricTestRunner::class)
class VocabularyStudyTest {

    private fun options(v: View): List<OptionItemView> =
        if (v is OptionItemView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { options(g.getChildAt(it)) } } ?: emptyList()

    private fun buttons(v: View): List<ExerciseBtnLayout> =
        if (v is ExerciseBtnLayout) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { buttons(g.getChildAt(it)) } } ?: emptyList()

    /** The column at rest, its matched items moved to its top (as the page reorders them). */
    private fun settled(column: RecyclerView, items: List<ExercisePDTModelItem>): Boolean =
        !column.isAnimating && !column.hasPendingAdapterUpdates() &&
            items.indexOfFirst { !it.isMatch }.let { it < 0 || items.drop(it).none { i -> i.isMatch } }

    /** The column's row of the position, scrolled to as a learner would. */
    private fun row(column: RecyclerView, position: Int): View {
        column.scrollToPosition(position)
        assertTrue(Start.waitFor { column.findViewHolderForAdapterPosition(position) != null })
        return column.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps each left item of the pairing page, then the right item of its word, by their rows. */
    private fun pair(page: LayoutPDT) {
        val left = page.findViewById<RecyclerView>(R.id.recyclerView1)
        val right = page.findViewById<RecyclerView>(R.id.recyclerView2)
        val model = page.pdtModel
        repeat(model.leftItems!!.size) {
            assertTrue(Start.waitFor { settled(left, model.leftItems!!) && settled(right, model.rightItems!!) })
            val l = model.leftItems!!.indexOfFirst { !it.isMatch }
            if (l < 0) return
            val r = model.rightItems!!.indexOfFirst { !it.isMatch && it.wordId == model.leftItems!![l].wordId }
            val rightRow = row(right, r)
            row(left, l).performClick()
            rightRow.performClick()
        }
        assertTrue(Start.waitFor { model.leftItems!!.all { it.isMatch } && settled(left, model.leftItems!!) && settled(right, model.rightItems!!) })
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
        assertTrue(Start.waitFor { study.currentTemplate != null })
        while (Backend.posted("/discover/vocabulary/submit").isEmpty()) {
            val page = study.currentTemplate!!
            if (page is LayoutPDT) {
                // the pairing page lays out its rows; paired right, its check shows every pair right
                pair(page)
                val check = page.findViewById<ExerciseBtnLayout>(R.id.submit)
                assertTrue(check.isShown)
                check.binding.btnView.performClick()
                val checked = System.currentTimeMillis()
                assertTrue(Start.waitFor { page.binding.analyzeLayout.isShown })
                assertTrue(page.pdtModel.leftItems!!.all { it.isSubmit && it.isSuccess })
                // its relabelled button's second press moves on: the page drops a press within
                // 1.2 s of the last by the wall clock, which Robolectric's looper clock may run ahead of
                assertTrue(Start.waitFor { System.currentTimeMillis() - checked >= 1200 })
                check.binding.btnView.performClick()
            } else {
                options(page).first { it.result == Result.Yes }.textLayout!!.performClick()
                // the page moves on by itself, or by its continue button once that shows
                assertTrue(Start.waitFor { study.currentTemplate !== page || buttons(page).any { it.isShown } })
                buttons(page).firstOrNull { it.isShown }?.binding?.btnView?.performClick()
            }
            assertTrue(Start.waitFor { Backend.posted("/discover/vocabulary/submit").isNotEmpty() || study.currentTemplate.let { it != null && it !== page } })
            assertTrue(++pages < 12)
        }
        // every answer right: the submit keeps each word's answers, all right, and the result opens
        val data = Backend.posted("/discover/vocabulary/submit")[0]["data"]!!
        assertTrue(data, data.contains("\"res\":1") && !data.contains("\"res\":0"))
        assertEquals("VocabularyResultActivity", Start.next()!!.javaClass.simpleName)
    }
}
