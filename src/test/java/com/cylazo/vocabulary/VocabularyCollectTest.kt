/*
 * Drives the whole app against a fake backend under Robolectric, from the launcher to the
 * vocabulary screens, by clicking views and waiting on shown texts and posted requests. Each test
 * signs in anew through the shared firstBook path and takes the screens in the order they open.
 */
package com.cylazo.vocabulary

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.cylazo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.Start

/**
 * The vocabulary job from the discover tab: the HSK book's first stage, a word's detail, where
 * the learner collects it; the book's collect list then holds it. The book's search finds a word
 * by its pinyin typed without tone marks.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VocabularyCollectTest {

    /** Main screen -> discover -> Vocabulary -> the first book, once its items show. */
    private fun firstBook(): android.app.Activity {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        var main = Start.openLauncher()
        // The launcher may open other screens first, so each opened activity is taken in turn
        // until MainActivity comes up.
        while (main.javaClass.simpleName != "MainActivity") main = Start.next()!!
        main.findViewById<View>(R.id.discoverLayout).performClick()
        assertTrue(Start.waitFor { Start.texts(main.window.decorView).contains("Vocabulary") })
        // Vocabulary is expected to be the first discover shortcut, so its child 0 is tapped.
        main.findViewById<ViewGroup>(R.id.shortcutLayout).getChildAt(0).performClick()
        val books = Start.next()!!
        assertTrue(Start.waitFor { books.findViewById<RecyclerView>(R.id.recyclerView).childCount > 0 })
        books.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        val book = Start.next()!!
        // Waits until the book's stage items are laid out, because both callers tap the first of
        // them.
        assertTrue(Start.waitFor { book.findViewById<ViewGroup>(R.id.itemsLayout).childCount > 0 })
        return book
    }

    @Test
    fun aWordCollectedFromItsDetailShowsInTheCollectList() {
        val book = firstBook()
        book.findViewById<ViewGroup>(R.id.itemsLayout).getChildAt(0).findViewById<View>(R.id.itemNumView).performClick()
        val stage = Start.next()!!
        assertTrue(Start.waitFor { Start.texts(stage.window.decorView).contains("谢谢") })
        // Row 1 of the stage list is the word the test then expects on the detail screen.
        stage.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(1).performClick()
        val detail = Start.next()!!
        assertTrue(Start.waitFor { Start.texts(detail.window.decorView).contains("谢谢") })
        detail.findViewById<View>(R.id.actionImage).performClick()
        assertTrue(Start.waitFor { Backend.posted("/discover/vocabulary/collect").isNotEmpty() })
        // The collect request must carry the word's target_id as it was posted to the backend.
        assertEquals("1102", Backend.posted("/discover/vocabulary/collect")[0]["target_id"])
        detail.finish()
        stage.finish()
        book.findViewById<View>(R.id.vocabularyBookView).performClick()
        val collects = Start.next()!!
        // The texts on screen are passed as the failure message, so a miss shows what the list
        // held.
        assertTrue(Start.texts(collects.window.decorView).toString(), Start.waitFor { Start.texts(collects.window.decorView).contains("谢谢") })
    }

    @Test
    fun theBooksSearchFindsAWordByItsPinyinTypedWithoutToneMarks() {
        val book = firstBook()
        book.findViewById<View>(R.id.rightIcon).performClick()
        val search = Start.next()!!
        // Plain "ni", with no tone mark, is expected to find the toned word among the search
        // results.
        search.findViewById<EditText>(R.id.editTextView).setText("ni")
        assertTrue(Start.waitFor { Start.texts(search.window.decorView).contains("你好") })
    }
}
