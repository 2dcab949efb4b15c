/*
 * Drives the ECNU course screen opened by the router with a course URI. Each test starts from
 * course(), which signs in, reaches MainActivity and waits until the course's two entries have
 * loaded. The helpers locate shown texts, deliver real touch events through the window, and press
 * an exercise's button until its page is replaced. One test plays the first lesson to its result
 * and then checks the reopened course. The other opens a unit and switches the level from the
 * drawer.
 */
package com.cylazo.ecnu

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.cylazo.R
import com.cylazo.course.ResultActivity
import com.cylazo.course.template.FillBlankExercise
import com.cylazo.course.view.ExerciseBtnLayout
import com.cylazo.ext.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.Start

/** The ECNU course from its route ("cylazo://course?id=..."): its lessons, units and levels, a lesson to its result. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class ECNUCourseJobTest {

    /** The course screen, opened by the app's router from the main screen once its lessons show. */
    private fun course(): ECNUMainActivity {
        // Every call signs in and walks to MainActivity again; the first test calls it twice to
        // see the course after the lesson has been played.
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        // Granted through Robolectric's shadow application, so any permission check for recording
        // audio passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO")
        var main = Start.openLauncher()
        while (main.javaClass.simpleName != "MainActivity") main = Start.next()!!
        AppUtils.routeUriDefaultFrom("cylazo://course?id=1", main, "Discover", "Discover", 24)
        val course = Start.next() as ECNUMainActivity
        // Two children in contentLayout are the signal that the course has loaded; both tests
        // click into them by index.
        assertTrue(Start.waitFor { course.binding.contentLayout.childCount == 2 })
        return course
    }

    /**
     * Depth-first search for a shown TextView whose trimmed text equals the given text; it returns
     * the first match or null.
     */
    private fun find(root: View, text: String): View? {
        if (root is TextView && root.text.toString().trim() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** A finger put down and lifted on the middle of the view, through the window as a touch comes. */
    private fun touch(v: View) {
        // getLocationInWindow gives the view's top-left corner in window coordinates; adding half
        // the width and height gives the centre where the touch lands.
        val xy = IntArray(2).also { v.getLocationInWindow(it) }
        val x = xy[0] + v.width / 2f
        val y = xy[1] + v.height / 2f
        // The class's w360dp-h780dp screen is expected to place the target inside the root's
        // bounds; a point outside the root would reach no view.
        assertTrue("the view is in the window", y < v.rootView.height && x < v.rootView.width)
        val t = SystemClock.uptimeMillis()
        // Unlike performClick, dispatching from the root runs hit-testing and each view's touch
        // handling, so a listener on the text or on its parent is reached as with a real finger.
        // Both events share the down time t, and the lift comes 50 ms later.
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** The exercise page shown after [old]. */
    private fun nextPage(pages: ViewGroup, old: View?): View {
        // The comparison is by identity: a page counts as new only when a different view object
        // sits at index 0.
        assertTrue(Start.waitFor { pages.getChildAt(0).let { it != null && it !== old } })
        return pages.getChildAt(0)
    }

    /** The exercise's button (Check, then Continue) until the page changes. */
    private fun pressOn(pages: ViewGroup, page: View) {
        // At most two presses. After each one the helper waits for a new page or for the analysis
        // layout to show, so a page that changes after the first press is not pressed again.
        repeat(2) {
            val button = page.findViewById<ExerciseBtnLayout>(R.id.exerciseBtnLayout)
            // Checked before each press, so a page that has already been replaced is never
            // pressed.
            if (pages.getChildAt(0) !== page) return
            assertTrue(Start.waitFor { button.isShown })
            button.binding.btnView.performClick()
            assertTrue(Start.waitFor { pages.getChildAt(0) !== page || page.findViewById<View>(R.id.analyzeLayout).isShown })
        }
    }

    @Test
    fun aLessonOfTheCourseIsPlayedToItsResultAndShowsDone() {
        val course = course()
        assertTrue(Start.texts(course.window.decorView).containsAll(listOf("Standard Course", "L1 Greetings", "L2 Family")))
        course.binding.contentLayout.getChildAt(0).performClick()
        val start = Start.next() as ECNUStartActivity
        assertTrue(Start.waitFor { start.binding.begin.isShown && Start.texts(start.window.decorView).containsAll(listOf("Greetings", "你好、再见")) })
        start.binding.begin.performClick()
        val lesson = Start.next() as ECNUCourseActivity
        val pages = lesson.binding.mainLayout
        val word = nextPage(pages, null)
        // The first page only shows a word; the right action button moves on to the first
        // exercise.
        lesson.binding.actionPanel.actionPanelRight.performClick()
        var page = nextPage(pages, word)
        var right: View? = find(page, "你好")                               // choice: right
        // The matched text view may not be clickable itself, so the walk climbs to the nearest
        // ancestor with a click listener; the !! below fails if none has one.
        while (right != null && !right.hasOnClickListeners()) right = right.parent as? View
        right!!.performClick()
        pressOn(pages, page)
        // The cast fails unless the page after the choice is a FillBlankExercise.
        page = nextPage(pages, page) as FillBlankExercise
        val subject = page.binding.subjectLayout
        (0 until subject.childCount).map { subject.getChildAt(it) }.first { it.getTag(R.id.tkt_box_tag) != null }.performClick()
        assertTrue(Start.waitFor { find(page.binding.optionFlowLayout, "你") != null })
        touch(find(page.binding.optionFlowLayout, "你")!!)                 // fill-in: right, a finger on the option's text
        // The answer list holding just 你 shows that the touch reached the option.
        assertTrue(Start.waitFor { page.answerStrList == listOf("你") })
        pressOn(pages, page)
        val result = Start.next()!!
        assertEquals(ResultActivity::class.java, result.javaClass)
        // 100% and 2/2 require both the choice and the fill-in to have been answered right.
        assertTrue(Start.waitFor { Start.texts(result.window.decorView).containsAll(listOf("100%", "2/2")) })
        // The posted batch must carry the lesson's collection id as "e111".
        assertTrue(Start.waitFor { Backend.posted("/discover/lesson/batch-submit").any { it["data"].orEmpty().contains("\"coll_id\":\"e111\"") } })

        val again = course()
        val item = again.binding.contentLayout.getChildAt(0)
        // After the lesson, the reopened course's first entry must show both its progress view and
        // its review icon.
        assertTrue(Start.waitFor { item.findViewById<View>(R.id.progressView).isShown && item.findViewById<View>(R.id.reviewIcon).isShown })
    }

    @Test
    fun aUnitListsItsLessonsAndTheDrawerSwitchesTheLevel() {
        val course = course()
        course.binding.contentLayout.getChildAt(1).performClick()
        val unit = Start.next() as ECNUUnitActivity
        val rows = unit.binding.recyclerView
        assertTrue(Start.waitFor { rows.childCount == 2 && Start.texts(rows).containsAll(listOf("Mother", "Father")) })
        rows.getChildAt(1).performClick()
        val start = Start.next() as ECNUStartActivity
        assertTrue(Start.waitFor { Start.texts(start.window.decorView).contains("Father") })
        // Both screens are finished so the course screen is on top again for the drawer part.
        start.finish()
        unit.finish()

        // The drawer lists two levels. Choosing the second must leave only "L1 Shopping" in the
        // content and post course_level "2" to the switch-level endpoint.
        course.binding.actionLevelSelect.performClick()
        val menu: RecyclerView = course.binding.menuRecyclerView
        assertTrue(Start.waitFor { menu.childCount == 2 })
        menu.getChildAt(1).findViewById<View>(R.id.item).performClick()
        assertTrue(Start.waitFor { Start.texts(course.binding.contentLayout) == listOf("L1 Shopping") })
        assertEquals("2", Backend.posted("/discover/course/switch-level").last()["course_level"])
    }
}
