/*
 * Collecting a word, finding it in the me tab's collection and in that collection's search is
 * walked through the running app, screen by screen, against the local backend. Each newly opened
 * screen is taken from Start.next right after the click that opens it, and every view read waits
 * with Start.waitFor, because answers arrive asynchronously. The second test skips the app's flow
 * and feeds the search screen's callback by hand. The third reaches the me tab through
 * ShellSteps.meTab.
 */
package com.cylazo.me

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import android.view.View
import app.config.LessonHelper
import backend.Backend
import com.cylazo.R
import com.cylazo.main.fragment.TaggedCallBack
import com.cylazo.model.CollectIndex
import com.cylazo.model.LessonWordGrammarEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.Start

/** A word collected in a lesson shows in the me tab's collection, and its search finds it. */
@RunWith(RobolectricTestRunner::class)
class CollectTest {

    @Test
    fun aCollectedWordShowsInTheCollection() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        Start.openLauncher()
        val main = Start.next()!! as FragmentActivity
        // the lesson's collect button
        LessonHelper.addCollect("word", LessonWordGrammarEntity().apply { id = 12 }, ImageView(main))
        // The add must reach the backend exactly once before the collection opens; otherwise its
        // list could load before the word is stored.
        assertTrue(Start.waitFor { Backend.posted("/v1/collect/add").size == 1 })
        main.findViewById<View>(R.id.meLayout).performClick()
        // The me tab fills its rows after the click, so the collect row is waited for instead of
        // being looked up at once.
        assertTrue(Start.waitFor { main.findViewById<View>(R.id.meCollect) != null })
        main.findViewById<View>(R.id.meCollect).performClick()
        val collect = Start.next()!! as CollectMainActivity
        // One item: the single word collected. A second add would make it two.
        assertTrue(Start.waitFor { collect.adapter.itemCount == 1 })
        assertTrue(Start.waitFor { Start.texts(collect.window.decorView).contains("谢谢") })
        // the collection's search finds it by a character of it
        collect.findViewById<View>(R.id.iconRight).performClick()
        val search = Start.next()!! as CollectSearchActivity
        val keyword = search.findViewById<EditText>(R.id.editTextView)
        keyword.setText("谢")
        // Setting the text alone starts no search; the search editor action does.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(Start.waitFor { Start.texts(search.window.decorView).contains("谢谢") })
    }

    @Test
    fun aSearchPageIsAddedBelowTheEarlierOne() {
        // The search screen is built bare, with no backend or sign-in; its adapter gets only what
        // the callbacks below hand it.
        val search = Robolectric.buildActivity(CollectSearchActivity::class.java).setup().get()
        fun words(vararg ids: Int) = CollectIndex(words = ArrayList(ids.map { LessonWordGrammarEntity().apply { id = it } }))
        // The first call passes true and the second false. Ids 1, 2 and then 3 must give 1, 2, 3,
        // so the second page is appended, not swapped in.
        TaggedCallBack(search, 6).success(words(1, 2), true, 0)
        TaggedCallBack(search, 6).success(words(3), false, 0)
        assertEquals(listOf(1, 2, 3), search.adapter.items.map { it.id })
    }

    @Test
    fun bothCollectTypeTabsShow() {
        val main = ShellSteps.meTab(R.id.meCollect)
        main.findViewById<View>(R.id.meCollect).performClick()
        val collect = Start.next()!! as CollectMainActivity
        assertTrue(Start.waitFor { collect.typeAdapter.itemCount == 2 })
        // Laying out the window gives the type list children whose texts can be read.
        ShellSteps.window(collect)
        // "Words (n)" and "Grammar (n)" side by side
        assertEquals(2, Start.texts(collect.binding.typeRecyclerView).size)
    }
}
