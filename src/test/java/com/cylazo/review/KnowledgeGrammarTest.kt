package com.cylazo.review

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.cylazo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Start

/**
 * The knowledge bank's grammar by type: the grammar tab sorted by type lists the types, a type
 * opens its grammar points (/v6/knowl/grammar by grammar_type), a point opens its grammar screen.
 */
@RunWith(RobolectricTestRunner::class)
class KnowledgeGrammarTest {

    /** The first clickable view (outermost first) showing a text that starts with [text]. */
    private fun clickable(v: View, text: String): View? {
        if (v.hasOnClickListeners() && Start.texts(v).any { it.startsWith(text) }) return v
        return (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it), text) } }
    }

    private fun tap(v: View, text: String) {
        assertTrue(Start.waitFor { clickable(v, text) != null })
        clickable(v, text)!!.performClick()
    }

    /** The main screen on its me tab, and the knowledge bank opened from its knowledge row (the bank's first knowledge). */
    private fun bank(): Pair<Activity, KnowledgeActivity> {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        var main = Start.openLauncher()
        while (main.javaClass.simpleName != "MainActivity") main = Start.next()!!
        main.findViewById<View>(R.id.meLayout).performClick()
        assertTrue(Start.waitFor { main.findViewById<View?>(R.id.meKnowl)?.isShown == true })
        main.findViewById<View>(R.id.meKnowl).performClick()
        val banks = Start.next()!!.findViewById<RecyclerView>(R.id.knowledgeRecyclerView)
        assertTrue(Start.waitFor { banks.findViewHolderForAdapterPosition(0) != null })
        banks.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.knowlItemView).performClick()
        return main to Start.next()!! as KnowledgeActivity
    }

    /** The grammar tab, sorted by type: its first type's list of points. */
    private fun firstGrammarType(bank: Activity): Activity {
        bank.findViewById<View>(R.id.tab2TitleView).performClick()
        bank.findViewById<View>(R.id.filterView).performClick()
        bank.findViewById<View>(R.id.sortTypeView).performClick()
        bank.findViewById<View>(R.id.okView).performClick()
        val types = bank.findViewById<RecyclerView>(R.id.grammarTypeRecyclerView)
        assertTrue(Start.waitFor { Start.texts(types).any { it.startsWith("Sentence patterns") } })
        types.getChildAt(0).performClick()
        return Start.next()!!
    }

    @Test
    fun theSearchAnswersEachQueryAndAWordHitOpensItsWord() {
        bank().second.findViewById<View>(R.id.iconSearch).performClick()
        val search = Start.next()!! as KnowledgeSearchActivity
        val b = search.binding
        fun query(text: String) {
            b.searchEdit.setText(text)
            b.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        query("hello")
        assertTrue(Start.waitFor { Start.texts(b.recyclerViewWord).contains("你好") && !search.isSearching })
        query("xyz")   // no hit: the empty state
        assertTrue(Start.waitFor { b.emptyView.isShown && !b.scrollView.isShown })
        query("hello")
        assertTrue(Start.waitFor { b.scrollView.isShown })
        tap(b.recyclerViewWord, "你好")
        val word = Start.next()!!
        assertEquals("WordActivity", word.javaClass.simpleName)
        assertTrue(Start.waitFor { Start.texts(word.window.decorView).containsAll(listOf("你好", "hello")) })
    }

    @Test
    fun aGrammarTypeListsItsPointsAndAPointOpensItsGrammar() {
        val (main, bank) = bank()
        val list = firstGrammarType(bank)
        assertEquals("KnowlGrammarListActivity", list.javaClass.simpleName)
        assertTrue(Start.waitFor { Start.texts(list.window.decorView).contains("A 是 B") })
        assertFalse(Start.texts(list.window.decorView).contains("A 不是 B"))
        clickable(list.findViewById(R.id.recyclerView), "A 是 B")!!.performClick()
        val grammar = Start.next()!!
        assertEquals("GrammarActivity", grammar.javaClass.simpleName)
        assertTrue(Start.texts(grammar.window.decorView).containsAll(listOf("A 是 B", "L1-1 Greetings")))
        // then a textbook lesson's course grammar row opens its own point, not the bank's one opened before
        main.findViewById<View>(R.id.meBooks).performClick()
        tap(Start.next()!!.findViewById(R.id.recyclerView), "Greetings")
        val detail = Start.next()!!
        tap(detail.findViewById(R.id.slidingTabLayout), "Course grammar")
        tap(detail.findViewById(R.id.viewPager), "吗 at the end")
        val point = Start.next()!! as com.cylazo.course.GrammarActivity
        assertEquals("你……吗", point.binding.topBarLayout.topTitle.text.toString())
    }

    @Test
    fun aGrammarListFooterBoundAgainWhileAPageLoadsAsksForOnePageOnly() {
        val list = firstGrammarType(bank().second) as com.cylazo.course.KnowlGrammarListActivity
        assertTrue(Start.waitFor { Start.texts(list.window.decorView).contains("A 是 B") && !list.loading })
        val footer = list.binding.recyclerView.adapter as widget.LoadMoreAdapter
        val page = list.page
        footer.listener!!.onLoadMore(footer)   // the footer is bound: the next page is asked for
        footer.listener!!.onLoadMore(footer)   // bound again (a row refreshed) before that page is in
        assertEquals(page + 1, list.page)
    }
}
