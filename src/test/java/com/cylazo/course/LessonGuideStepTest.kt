package com.cylazo.course

import com.cylazo.model.LessonGuide
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The lesson guide shows its pages in list order; a page's done moves to the next one. */
@RunWith(RobolectricTestRunner::class)
class LessonGuideStepTest {

    @Test
    fun pagesFollowTheListOrder() {
        val activity = Robolectric.buildActivity(LessonGuideActivity::class.java).setup().get()
        activity.guideList.addAll(listOf(LessonGuide(type = "xzt"), LessonGuide(type = "xzt_result")))
        activity.showPage()
        assertEquals("xzt", activity.lessonGuide?.type)
        LeaveGuideDialogListener(activity).continueLesson()
        assertEquals(1, activity.pageIndex)
        assertEquals("xzt_result", activity.lessonGuide?.type)
    }
}
