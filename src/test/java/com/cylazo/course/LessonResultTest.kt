/*
 * Checks DBUnlockUtil directly against a seeded preference store, then plays a whole lesson
 * through the CourseJobsTest and Start helpers. The first test writes the uid, language and
 * offline lesson directory that the unlock calls read, and then checks the records they leave. The
 * second answers wrongly and follows the result's next button to a start page that loads the
 * following lesson locked. It then checks that this page refuses to begin, and that reopening it
 * with the backend stopped shows the network error view.
 */
package com.cylazo.course

import com.cylazo.R
import com.cylazo.base.AppContextHolder
import com.cylazo.db.DBUnlockUtil
import com.cylazo.model.LessonOfflineDirectory
import com.cylazo.util.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.Start

/** Unlocking the next lesson and a passed lesson's unlock record (DBUnlockUtil), which the lesson lists' and the start page's lock check reads. */
@RunWith(RobolectricTestRunner::class)
class LessonResultTest {

    @Test
    fun aPassedLessonIsRecordedAndOpens() {
        // The directory holds lessons 11 and 12, both in unit lid 1. With it, unlockNext("11")
        // records 12, and unlockNext("12") returns false.
        AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).edit()
            .putString("uid", "7").putString("lang", "en")
            .putString("apiOffLineDirectory", """[{"id":"11","lid":"1"},{"id":"12","lid":"1"}]""").commit()
        // Cleared so that no uid cached by earlier code is used in place of the "7" written just
        // above.
        AppSettings.cachedUid = ""
        assertFalse(DBUnlockUtil.hasUnlockRecord("12"))
        assertTrue(DBUnlockUtil.unlockNext("11"))
        assertTrue(DBUnlockUtil.hasUnlockRecord("12"))
        assertFalse(DBUnlockUtil.unlockNext("12"))   // the last lesson has no next
        // Records 12 with accuracy 90; the later unlockNext("11") must leave that score in place.
        // Lesson 21 still has no record, because only unlocked ids get one.
        assertTrue(DBUnlockUtil.unlock("12", 1, 90, LessonOfflineDirectory(id = "12", lid = "1")))
        assertFalse(DBUnlockUtil.hasUnlockRecord("21"))
        assertTrue(DBUnlockUtil.unlockNext("11"))   // unlocking again keeps the score
        assertEquals(90, DBUnlockUtil.getUnlockByLid("12")!!.accuracy)
        // Unlocking 12 twice still leaves a single record in unit 1.
        assertEquals(1, DBUnlockUtil.getUnlockListByUnitId("1").size)
    }

    @Test
    fun aLessonPlayedAllWrongLeavesTheNextLockedOnItsStartPage() {
        val jobs = CourseJobsTest()
        val unit = jobs.unit(jobs.mainScreen())
        jobs.tap(unit.findViewById(R.id.recyclerView), "Hello")
        // None of these four picks passes the lesson, so the result page still offers the
        // following lesson, Goodbye.
        val result = jobs.play(Start.next()!!, "再见", "好", "你", "我")
        assertTrue(Start.waitFor { Start.texts(result.window.decorView).contains("Next: Goodbye") })
        result.findViewById<android.view.View>(R.id.nextOne).performClick()
        val start = Start.next()!! as StartActivity
        // Waits until the start page has loaded Goodbye with unlock 0, which is the locked state
        // the begin button checks.
        assertTrue(Start.waitFor { start.currentStart?.title == "Goodbye" && start.currentStart?.unlock == 0 })
        assertFalse(start.binding.netWorkErrorView.isShown)   // loaded: no "Try again"
        start.binding.beginView.performClick()
        assertEquals(start.getString(R.string.lesson_locked_msg), ShadowToast.getTextOfLatestToast())
        // Pressing begin on the locked lesson shows only the toast and starts no activity.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        backend.Backend.stop()   // the start page's data can't be had
        val failed = Start.open(start.intent) as StartActivity
        assertTrue(Start.waitFor { failed.binding.netWorkErrorView.isShown })
    }
}
