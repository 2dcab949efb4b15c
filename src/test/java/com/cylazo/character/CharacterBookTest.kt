package com.cylazo.character

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.cylazo.R
import com.cylazo.course.template.CharacterWriteExerciseView
import com.cylazo.course.template.EntityTemplateView
import com.cylazo.course.template.ExerciseAnalysisTemplate
import com.cylazo.ext.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.Start

/**
 * The characters' introduction and book from the characters screen: a topic shows its items, the
 * book's recognizing practice is answered over the characters of the learner's level (a wrong answer
 * asked again after the repost divider), submitted and scored, its report listing that character,
 * and its free writing practice opens on those characters with no continue before writing.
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
        // recognizing: a choice on each of the level's three characters, the first answered wrong and
        // asked again after the repost divider's continue, then submitted and scored
        book.findViewById<ViewGroup>(R.id.specialLayout).getChildAt(1).performClick()
        val reading = Start.next()!! as CharacterCourseActivity
        val submit = "/discover/hanzi-practice/submit"
        val asked = ArrayList<Int>()
        while (Backend.posted(submit).isEmpty()) {
            assertTrue(Start.waitFor { reading.currentTemplate != null })
            val page = reading.currentTemplate!!
            if (page is EntityTemplateView) page.binding.fyContinueBtn.performClick() else {
                page as ExerciseAnalysisTemplate
                asked.add(reading.currentLesson!!.id)
                assertTrue(Start.waitFor { page.bigGridOptions?.itemViews?.isNotEmpty() == true })
                page.bigGridOptions!!.itemViews.first { (it.result == Result.Yes) == (asked.size > 1) }.binding.clickView.performClick()
                page.binding.exerciseBtnLayout.binding.btnView.performClick()
            }
            assertTrue(Start.waitFor { Backend.posted(submit).isNotEmpty() || reading.currentTemplate.let { it != null && it !== page } })
        }
        assertEquals(4, asked.size)
        assertEquals(asked[0], asked[3])
        assertEquals("read", Backend.posted(submit)[0]["type"])
        assertEquals("2", Backend.posted(submit)[0]["exr_correct_count"])
        val report = Start.next()!!
        assertTrue(Start.waitFor { Start.texts(report.window.decorView).containsAll(listOf("66%", "2/3")) })
        // the character answered wrong (asked again last) is the report list's one row
        val wrong = reading.characterData!!.hanzi_list!!.first { it.hanzi_id == reading.currentLesson!!.entity_id }.text!!
        val list = report.findViewById<RecyclerView>(R.id.reportRecyclerView)
        assertTrue(Start.waitFor { list.childCount == 1 && Start.texts(list).contains(wrong) })
        report.finish()
        book.findViewById<ViewGroup>(R.id.specialLayout).getChildAt(0).performClick()
        val course = Start.next()!! as CharacterCourseActivity
        assertTrue(Start.waitFor { course.currentTemplate != null })
        assertTrue(course.currentTemplate is CharacterWriteExerciseView)
        assertTrue(Start.texts(course.window.decorView).containsAll(listOf("yī", "one")))
        // its writing page offers no continue before a character is written
        Start.waitFor(1) { false }
        assertFalse(course.currentTemplate!!.findViewById<View>(R.id.btnContinueView).isShown)
    }
}
