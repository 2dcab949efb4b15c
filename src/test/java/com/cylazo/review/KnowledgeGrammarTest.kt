package com.cylazo.review

import android.view.View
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

    private fun clickable(v: View, text: String): View? {
        if (v.hasOnClickListeners() && Start.texts(v).contains(text)) return v
        return (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it), text) } }
    }

    @Test
    fun aGrammarTypeListsItsPointsAndAPointOpensItsGrammar() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        var main = Start.openLauncher()
        while (main.javaClass.simpleName != "MainActivity") main = Start.next()!!
        // the me tab's knowledge row, then the bank's first knowledge
        main.findViewById<View>(R.id.meLayout).performClick()
        assertTrue(Start.waitFor { main.findViewById<View?>(R.id.meKnowl)?.isShown == true })
        main.findViewById<View>(R.id.meKnowl).performClick()
        val banks = Start.next()!!.findViewById<RecyclerView>(R.id.knowledgeRecyclerView)
        assertTrue(Start.waitFor { banks.findViewHolderForAdapterPosition(0) != null })
        banks.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.knowlItemView).performClick()
        val bank = Start.next()!! as KnowledgeActivity
        // the grammar tab, sorted by type
        bank.findViewById<View>(R.id.tab2TitleView).performClick()
        bank.findViewById<View>(R.id.filterView).performClick()
        bank.findViewById<View>(R.id.sortTypeView).performClick()
        bank.findViewById<View>(R.id.okView).performClick()
        val types = bank.findViewById<RecyclerView>(R.id.grammarTypeRecyclerView)
        assertTrue(Start.waitFor { Start.texts(types).any { it.startsWith("Sentence patterns") } })
        types.getChildAt(0).performClick()
        val list = Start.next()!!
        assertEquals("KnowlGrammarListActivity", list.javaClass.simpleName)
        assertTrue(Start.waitFor { Start.texts(list.window.decorView).contains("A 是 B") })
        assertFalse(Start.texts(list.window.decorView).contains("A 不是 B"))
        clickable(list.findViewById(R.id.recyclerView), "A 是 B")!!.performClick()
        val grammar = Start.next()!!
        assertEquals("GrammarActivity", grammar.javaClass.simpleName)
        assertTrue(Start.texts(grammar.window.decorView).containsAll(listOf("A 是 B", "L1-1 Greetings")))
    }
}
