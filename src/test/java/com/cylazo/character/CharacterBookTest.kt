package com.cylazo.character

import android.view.View
import android.view.ViewGroup
import backend.Backend
import com.cylazo.R
import com.cylazo.course.template.CharacterWriteExerciseView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.Start

/**
 * The characters' introduction and book from the characters screen: a topic shows its items, and
 * the book's free writing practice opens on the characters of the learner's level.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CharacterBookTest {

    @Test
    fun anIntroTopicShowsItsItemsAndTheBookOpensTheLevelsWritingPractice() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        var main = Start.openLauncher()
        while (main.javaClass.simpleName != "MainActivity") main = Start.next()!!
        main.findViewById<View>(R.id.discoverLayout).performClick()
        assertTrue(Start.waitFor { Start.texts(main.window.decorView).contains("Characters") })
        main.findViewById<ViewGroup>(R.id.shortcutLayout).getChildAt(1).performClick()
        val characters = Start.next()!!
        characters.findViewById<View>(R.id.characterPrimaryView).performClick()
        val intro = Start.next()!!
        assertTrue(Start.waitFor { intro.findViewById<ViewGroup>(R.id.introItemsLayout).childCount == 3 })
        intro.findViewById<ViewGroup>(R.id.introItemsLayout).getChildAt(1).performClick()
        val topic = Start.next()!!
        assertTrue(Start.waitFor { Start.texts(topic.window.decorView).any { it.startsWith("Top before bottom") } })
        topic.finish()
        intro.finish()
        assertTrue(Start.waitFor { characters.findViewById<View>(R.id.bookIcon).isShown })
        characters.findViewById<View>(R.id.bookIcon).performClick()
        val book = Start.next()!!
        assertTrue(Start.waitFor { book.findViewById<ViewGroup>(R.id.specialLayout).childCount == 3 })
        book.findViewById<ViewGroup>(R.id.specialLayout).getChildAt(0).performClick()
        val course = Start.next()!! as CharacterCourseActivity
        assertTrue(Start.waitFor { course.currentTemplate != null })
        assertTrue(course.currentTemplate is CharacterWriteExerciseView)
        assertTrue(Start.texts(course.window.decorView).containsAll(listOf("yī", "one")))
    }
}
