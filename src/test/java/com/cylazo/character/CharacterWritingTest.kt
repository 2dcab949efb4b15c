package com.cylazo.character

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import backend.Backend
import com.cylazo.R
import com.cylazo.course.hanzi.HanziWritingBridgeView
import com.cylazo.course.template.CharacterWriteExerciseView
import com.cylazo.course.template.ExerciseAnalysisTemplate
import com.cylazo.course.template.LayoutPDT
import com.cylazo.ext.Result
import com.google.gson.JsonParser
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.Start

/**
 * The characters job from the discover tab: lesson 1 of the first level, its course pages up to
 * the tracing board of 一, where a stroke drawn by touch along the character is what moves it on,
 * then the rest of the lesson answered right page by page to its submit and report.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CharacterWritingTest {

    private fun board(page: View): HanziWritingBridgeView {
        fun find(v: View): HanziWritingBridgeView? =
            v as? HanziWritingBridgeView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(page)!!
    }

    /** A finger drawn from (x0, y0) to (x1, y1) in character units (1024 a side, y up, 124 below the baseline). */
    private fun draw(board: View, x0: Float, y0: Float, x1: Float, y1: Float) {
        val inset = 10 * board.resources.displayMetrics.density
        val size = board.width - inset
        fun at(x: Float, y: Float) = floatArrayOf(inset / 2 + x * size / 1024f, inset / 2 + (900f - y) * size / 1024f)
        val down = SystemClock.uptimeMillis()
        for (i in 0..10) {
            val p = at(x0 + (x1 - x0) * i / 10f, y0 + (y1 - y0) * i / 10f)
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val e = MotionEvent.obtain(down, down + i * 16L, action, p[0], p[1], 0)
            board.dispatchTouchEvent(e)
            e.recycle()
            Start.waitFor(1) { true }
        }
        Start.waitFor(1) { false }
    }

    @Test
    fun theTracingPageMovesOnOnceTheCharacterIsWrittenStrokeByStroke() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        var main = Start.openLauncher()
        while (main.javaClass.simpleName != "MainActivity") main = Start.next()!!
        main.findViewById<View>(R.id.discoverLayout).performClick()
        assertTrue(Start.waitFor { Start.texts(main.window.decorView).contains("Characters") })
        main.findViewById<ViewGroup>(R.id.shortcutLayout).getChildAt(1).performClick()
        val levels = Start.next()!!
        assertTrue(Start.waitFor { levels.findViewById<ViewGroup>(R.id.itemsLayout).childCount > 0 })
        levels.findViewById<ViewGroup>(R.id.itemsLayout).getChildAt(0).findViewById<View>(R.id.itemNumView).performClick()
        val start = Start.next()!!
        assertTrue(Start.waitFor { Start.texts(start.window.decorView).contains("一") })
        start.findViewById<View>(R.id.btnView).performClick()
        val course = Start.next()!! as CharacterCourseActivity
        // the introduction of 一 and its stroke order, each left by its continue button once shown
        for (page in 0 until 2) {
            assertTrue(Start.waitFor { course.currentTemplate != null })
            val template = course.currentTemplate!!
            val button = template.findViewById<View>(R.id.btnView) ?: template.findViewById(R.id.btnContinueView)
            assertTrue(Start.waitFor { button.isShown })
            button.performClick()
            assertTrue(Start.waitFor { course.currentTemplate !== template })
        }
        val tracing = course.currentTemplate!!
        assertEquals("character_linmo", course.currentLesson?.entity_type)
        assertTrue(tracing is CharacterWriteExerciseView)
        Start.show(course)
        val board = board(tracing)
        // drawn backwards the stroke is refused and the page stays
        draw(board, 900f, 450f, 100f, 450f)
        Start.waitFor(2) { false }
        assertSame(tracing, course.currentTemplate)
        assertFalse(tracing.findViewById<View>(R.id.btnContinueView).isShown)
        // 一's one stroke, left to right, finishes the character and the course goes on
        draw(board, 100f, 450f, 900f, 450f)
        assertTrue(Start.waitFor { course.currentTemplate !== tracing })
        assertNotSame(tracing, course.currentTemplate)

        // the rest, answered right: each choice (the analysis page) and each character written
        val submit = "/discover/hanzi/submit"
        val choices = ArrayList<Int>()
        while (Backend.posted(submit).isEmpty()) {
            val page = course.currentTemplate!!
            val lesson = course.currentLesson!!
            when {
                page is ExerciseAnalysisTemplate -> {
                    choices.add(lesson.id)
                    assertTrue(Start.waitFor { page.bigGridOptions?.itemViews?.isNotEmpty() == true })
                    page.bigGridOptions!!.itemViews.first { it.result == Result.Yes }.binding.clickView.performClick()
                    page.binding.exerciseBtnLayout.binding.btnView.performClick()
                }
                page is LayoutPDT -> pair(page)
                page is CharacterWriteExerciseView && lesson.entity_type != "character_bishun" -> {
                    val character = lesson.hanzi_entity ?: course.characterData!!.hanzi_list!!.first { it.hanzi_id == lesson.entity_id }
                    Start.show(course)
                    for (m in JsonParser.parseString(character.character!!.data_json).asJsonObject.getAsJsonArray("medians")) {
                        val a = m.asJsonArray.first().asJsonArray
                        val b = m.asJsonArray.last().asJsonArray
                        draw(board(page), a[0].asFloat, a[1].asFloat, b[0].asFloat, b[1].asFloat)
                    }
                }
                else -> (page.findViewById<View>(R.id.btnView) ?: page.findViewById(R.id.btnContinueView)).performClick()
            }
            assertTrue(Start.waitFor { Backend.posted(submit).isNotEmpty() || course.currentTemplate.let { it != null && it !== page } })
        }
        // each choice is submitted answered right, the lesson scores 100%, n/n, and the report shows the score sent
        val sent = Backend.posted(submit)[0]
        assertEquals("100", sent["accuracy"])
        assertEquals(sent["exr_count"], sent["exr_correct_count"])
        val data = JsonParser.parseString(sent["data"]).asJsonArray.map { it.asJsonObject }
        assertTrue(choices.isNotEmpty())
        for (id in choices) assertTrue(data.any { it["id"].asInt == id && it["result"].asJsonArray.all { r -> r.asJsonObject["res"]?.asInt == 1 } })
        val report = Start.next()!!
        assertTrue(Start.waitFor { Start.texts(report.window.decorView).containsAll(listOf("${sent["accuracy"]}%", "${sent["exr_correct_count"]}/${sent["exr_count"]}")) })
    }

    /** The pairing page: each left item tapped with the right item of its character, checked, then gone on from. */
    private fun pair(page: LayoutPDT) {
        val left = page.findViewById<RecyclerView>(R.id.recyclerView1)
        val right = page.findViewById<RecyclerView>(R.id.recyclerView2)
        val model = page.pdtModel
        fun settled() = !left.isAnimating && !right.isAnimating && !left.hasPendingAdapterUpdates() && !right.hasPendingAdapterUpdates()
        while (model.leftItems!!.any { !it.isMatch }) {
            assertTrue(Start.waitFor { settled() })
            val l = model.leftItems!!.indexOfFirst { !it.isMatch }
            val r = model.rightItems!!.indexOfFirst { !it.isMatch && it.wordId == model.leftItems!![l].wordId }
            val rightRow = right.findViewHolderForAdapterPosition(r)!!.itemView
            left.findViewHolderForAdapterPosition(l)!!.itemView.performClick()
            rightRow.performClick()
        }
        assertTrue(Start.waitFor { settled() })
        page.binding.submit.binding.btnView.performClick()
        // its relabelled button's second press moves on (a press within 1.2 s of the last by the wall clock is dropped)
        val checked = System.currentTimeMillis()
        assertTrue(Start.waitFor { System.currentTimeMillis() - checked >= 1200 })
        page.binding.submit.binding.btnView.performClick()
    }
}
