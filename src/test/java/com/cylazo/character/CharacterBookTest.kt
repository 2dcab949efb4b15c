package com.cylazo.character

import android.view.View
import android.view.ViewGroup
import backend.Backend
import com.cylazo.R
import com.cylazo.course.template.CharacterWriteExerciseView
import com.cylazo.course.template.ExerciseAnalysisTemplate
import com.cylazo.ext.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.Start

/**
 * The characters' introduction and book from the characters screen: a topic shows its items, the
 * book's recognizing practice is answered over the characters of the learner's level, submitted and
 * scored, and its free writing practice opens on those characters.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CharacterBookTest {

    @Test
    fun anIntroTopicShowsItsItemsAndTheBooksPracticesRunOnTheLevelsCharacters() {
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
        // recognizing: a choice on each of the level's three characters, answered right, submitted and scored
        book.findViewById<ViewGroup>(R.id.specialLayout).getChildAt(1).performClick()
        val reading = Start.next()!! as CharacterCourseActivity
        val submit = "/discover/hanzi-practice/submit"
        while (Backend.posted(submit).isEmpty()) {
            assertTrue(Start.waitFor { reading.currentTemplate != null })
            val page = reading.currentTemplate as ExerciseAnalysisTemplate
            assertTrue(Start.waitFor { page.bigGridOptions?.itemViews?.isNotEmpty() == true })
            page.bigGridOptions!!.itemViews.first { it.result == Result.Yes }.binding.clickView.performClick()
            page.binding.exerciseBtnLayout.binding.btnView.performClick()
            assertTrue(Start.waitFor { Backend.posted(submit).isNotEmpty() || reading.currentTemplate.let { it != null && it !== page } })
        }
        assertEquals("read", Backend.posted(submit)[0]["type"])
        assertEquals("3", Backend.posted(submit)[0]["exr_correct_count"])
        val report = Start.next()!!
        assertTrue(Start.waitFor { Start.texts(report.window.decorView).containsAll(listOf("100%", "3/3")) })
        report.finish()
        book.findViewById<ViewGroup>(R.id.specialLayout).getChildAt(0).performClick()
        val course = Start.next()!! as CharacterCourseActivity
        assertTrue(Start.waitFor { course.currentTemplate != null })
        assertTrue(course.currentTemplate is CharacterWriteExerciseView)
        assertTrue(Start.texts(course.window.decorView).containsAll(listOf("yī", "one")))
    }
}
