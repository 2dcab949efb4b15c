/*
 * Runs the whole app under Robolectric against Backend: it signs in, steps through the screens the
 * launcher opens until MainActivity, and opens the discover tab. One test follows the first
 * module's link into the vocabulary books. The other opens the all-lessons list and applies the
 * difficulty filter. Each step that depends on loading is wrapped in Start.waitFor, and its
 * Boolean result is asserted, so a condition that never holds fails the test instead of hanging
 * it.
 */
package com.cylazo.discover2

import android.view.ViewGroup
import backend.Backend
import com.cylazo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Start

@RunWith(RobolectricTestRunner::class)
class Discover2HomeTest {

    @Test
    fun theDiscoverTabShowsItsModulesAndTheVocabularyModuleOpensTheBooks() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        var main = Start.openLauncher()
        // Skips whatever screens the launcher opens before the main one; if Start.next() returns
        // null, the !! stops the test with a NullPointerException.
        while (main.javaClass.simpleName != "MainActivity") main = Start.next()!!
        main.findViewById<android.view.View>(R.id.discoverLayout).performClick()
        // the modules of /v1/discover/home, shown once the placeholders go
        val home = listOf("Vocabulary", "Characters", "Featured")
        val shown = Start.waitFor { Start.texts(main.window.decorView).containsAll(home) }
        // The failure message is the list of texts on screen, so a failing run shows what did load
        // instead of the three module names.
        assertTrue(Start.texts(main.window.decorView).toString(), shown)
        // the module's link goes through the app's router
        main.findViewById<ViewGroup>(R.id.shortcutLayout).getChildAt(0).performClick()
        val books = Start.next()!!
        assertEquals("VocabularyBookActivity", books.javaClass.simpleName)
        assertTrue(Start.waitFor { Start.texts(books.window.decorView).contains("HSK words") })
    }

    @Test
    fun theAllLessonsListFiltersByDifficulty() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        var main = Start.openLauncher()
        while (main.javaClass.simpleName != "MainActivity") main = Start.next()!!
        main.findViewById<android.view.View>(R.id.discoverLayout).performClick()
        // the entry to all lessons shows once the home has loaded
        assertTrue(Start.waitFor { main.findViewById<android.view.View>(R.id.allCoursesView)?.isShown == true })
        main.findViewById<android.view.View>(R.id.allCoursesView).performClick()
        val list = Start.next()!!
        // the lessons, newest first
        assertTrue(Start.waitFor { Start.texts(list.window.decorView).contains("Spring Festival") })
        // the difficulty filter (All, Easy, Medium) asks for the medium lessons only
        val difficulties = list.findViewById<ViewGroup>(R.id.difficultyFilterRecyclerView)
        // Waits for more than two filter entries, so that index 2, the third, exists before it is
        // clicked.
        assertTrue(Start.waitFor { difficulties.childCount > 2 })
        difficulties.getChildAt(2).performClick()
        // Both conditions sit in one wait, so a list that already shows the taxi lesson but still
        // shows Spring Festival keeps waiting.
        assertTrue(Start.waitFor {
            Start.texts(list.window.decorView).let { !it.contains("Spring Festival") && it.contains("Taking a taxi") }
        })
    }
}
