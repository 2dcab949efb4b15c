package com.cylazo.course.pinyin

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.cylazo.R
import com.cylazo.course.view.ExerciseBtnLayout
import com.cylazo.ext.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Start

/**
 * The pinyin course from its route: the chart plays a syllable, a lesson is played to its result and submitted, the
 * home shows it learned, its test is answered (one wrong) and scored from its answers, and "Test now" submits its test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class PinyinJobTest {

    private fun find(root: View, text: String): View? {
        if (root is TextView && root.text.toString().trim() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun click(root: View, text: String) {
        assertTrue(text, Start.waitFor { find(root, text) != null })
        var v: View? = find(root, text)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /** Picks [option] in the choice shown, then presses its button (check, continue) until the page goes. */
    private fun answer(lesson: PinyinActivity, option: String) {
        val pages = lesson.binding.mainLayout
        assertTrue(Start.waitFor { pages.findViewById<View>(R.id.exerciseBtnLayout) != null && find(pages, option) != null })
        val page = pages.getChildAt(0)
        click(pages, option)
        Start.waitFor(1) { pages.getChildAt(0) !== page || lesson.isFinishing }
        repeat(2) {
            if (pages.getChildAt(0) !== page || lesson.isFinishing) return
            page.findViewById<ExerciseBtnLayout>(R.id.exerciseBtnLayout).binding.btnView.performClick()
            // the press checks (its analysis shows) or moves on: wait for that, not a set time, lest a slow check be pressed twice
            assertTrue(Start.waitFor { pages.getChildAt(0) !== page || lesson.isFinishing || page.findViewById<View>(R.id.analyzeLayout)?.isShown == true })
        }
        assertTrue(Start.waitFor { pages.getChildAt(0) !== page || lesson.isFinishing })
    }

    @Test
    fun theChartPlaysASyllableALessonIsSubmittedAndItsTestScoredFromItsAnswers() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        var main = Start.openLauncher()
        while (main.javaClass.simpleName != "MainActivity") main = Start.next()!!
        AppUtils.routeUriDefaultFrom("cylazo://course?type=pinyin", main, "Discover", "Discover", 24)
        val home = Start.next() as MainPinyinActivity
        click(home.binding.mainLayout, "The four tones")
        Start.dialog()!!.dismiss()

        home.binding.btnPinyinList.performClick()
        val table = Start.next() as PinyinTableActivity
        click(table.window.decorView, "bā")
        Start.dialog()!!.findViewById<View>(R.id.pinyinItemPlay).performClick()
        assertTrue(Start.waitFor { table.getPlayer().currentUrl.endsWith("/pinyin/ba1.mp3") })
        table.finish()

        click(home.binding.mainLayout, "Initials b p m")
        Start.dialog()!!.findViewById<View>(R.id.pinyinStudy).performClick()
        val lesson = Start.next() as PinyinActivity
        assertTrue(Start.waitFor { find(lesson.binding.mainLayout, "b, p and m are said with the lips.") != null })
        lesson.binding.actionPanel.actionPanelRight.performClick()
        assertTrue(Start.waitFor { find(lesson.binding.mainLayout, "eight") != null })
        lesson.binding.actionPanel.actionPanelRight.performClick()
        answer(lesson, "b")
        val result = Start.next() as PinyinResultActivity
        assertTrue(Start.waitFor { Start.texts(result.window.decorView).contains("100%") })
        assertTrue(Start.waitFor { Backend.posted("/v1/pinyin/submit").any { it["task_id"] == "L1" } })
        assertTrue(Backend.posted("/v1/pinyin/submit").last()["data"]!!.contains("\"item_id\":\"103\""))

        // The home reloads with the lesson learned; the learned lesson opens its test.
        val lessonItem = { find(home.binding.mainLayout, "Initials b p m")!!.parent as View }
        assertTrue(Start.waitFor { lessonItem().findViewById<View>(R.id.finishedView).isShown })
        lessonItem().performClick()
        (Start.next() as PinyinTestReadyActivity).binding.ready.performClick()
        val test = Start.next() as PinyinActivity
        answer(test, "p")
        answer(test, "b")
        answer(test, "bō")
        val testResult = Start.next() as PinyinResultActivity
        assertTrue(Start.waitFor { Start.texts(testResult.window.decorView).contains("66%") })
        assertTrue(Start.waitFor { Backend.posted("/v1/pinyin/submit").any { it["task_id"] == "T1" } })
        // the test's own submit: the finished lesson screen, which Robolectric keeps alive, may post again
        val sent = Backend.posted("/v1/pinyin/submit").last { it["task_id"] == "T1" }
        assertEquals("66", sent["accuracy"])

        // "Test now" opens the general test.
        home.binding.btnPinyinTest.performClick()
        val general = Start.next() as PinyinActivity
        answer(general, "pā")
        answer(general, "mǎ")
        val generalResult = Start.next() as PinyinResultActivity
        assertTrue(Start.waitFor { Start.texts(generalResult.window.decorView).contains("50%") })
        assertTrue(Start.waitFor { Backend.posted("/v1/pinyin/submit").any { it["task_id"] == "T0" } })
    }
}
