/*
 * Drives the study map against the in-process Backend. mainScreen signs in, follows the started
 * activities until MainActivity, and waits for unit "102" to appear in MainV2Layout's holders.
 * units reads that map, keyed by unit id. finishLocally writes a finished lesson and one exercise
 * row straight to the local database, and the home's submit sends them to /v9/lesson/batch-submit.
 * The first test switches levels through the drawer and submits twice, watching the unit's
 * progress and the next unit's unlock. The other two call submitPendingRecords twice in a row to
 * check a call that arrives during an upload.
 */
package com.cylazo.main

import android.app.Activity
import android.view.View
import backend.Backend
import com.cylazo.R
import com.cylazo.base.AppContextHolder
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.db.CourseDBUtil
import com.cylazo.db.bean.UserData
import com.cylazo.db.dbSaveUserDataBean
import com.cylazo.db.dbUserDataBeanFinished
import com.cylazo.ext.VocabularyCache
import com.cylazo.main.view.MainV2Layout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Start

/**
 * The study home: the drawer's level rows switch the map, and the lessons finished on the phone are
 * sent from the home's submit button, after which the home shows the unit finished and the next one open.
 */
@RunWith(RobolectricTestRunner::class)
class StudyHomeTest {

    private fun mainScreen(): Activity {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        var screen = Start.openLauncher()
        // Steps through the screens the launcher starts, such as splash pages. !! fails if no
        // further activity starts within the wait.
        while (screen.javaClass.simpleName != "MainActivity") screen = Start.next(30)!!
        // The map counts as loaded once unit "102" has a holder.
        assertTrue(Start.waitFor { screen.findViewById<MainV2Layout>(R.id.contentLayout)?.holders?.containsKey("102") == true })
        return screen
    }

    private fun units(main: Activity) = main.findViewById<MainV2Layout>(R.id.contentLayout).holders

    private fun finishLocally(lessonId: String, accuracy: Int) {
        // Lesson "1011" gives a lesson record. Its exercise row gets id "10112" ("${lessonId}2")
        // and is linked by bean.id. finish_at is in epoch seconds.
        val bean = CourseDBUtil.getUserDataBean(lessonId, "lesson", "1", "")
        bean.accuracy = accuracy.toString()
        bean.finish_at = (System.currentTimeMillis() / 1000).toString()
        dbSaveUserDataBean(bean)
        AppContextHolder.getApp().daoSession.userDataDao.insert(UserData(null, bean.id, "${lessonId}2", "exercise", "3", null))
    }

    @Test
    fun theDrawerSwitchesLevelsAndSubmittedLessonsFinishTheirUnit() {
        val main = mainScreen()
        val map = main.findViewById<View>(R.id.contentLayout)
        assertTrue(Start.waitFor { Start.texts(map).containsAll(listOf("L1-1 Greetings", "L1-2 Numbers", "L1-3 Family")) })
        main.findViewById<View>(R.id.actionLevelSelect).performClick()
        val rows = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.menuRecyclerView)
        // the level rows once loaded (till then the list shows its skeleton rows)
        assertTrue(Start.waitFor { rows.findViewHolderForAdapterPosition(1)?.itemView?.hasOnClickListeners() == true })
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()   // Level 2
        assertTrue(Start.waitFor { Start.texts(map).contains("L2-1 Shopping") })
        // The comparison is exact: after the switch, only level 2's units are on the map.
        assertEquals(listOf("L2-1 Shopping", "L2-2 Travel"), Start.texts(map))

        // back on level 1, the lessons finished on the phone are sent from the home's submit button
        Start.prefs().edit().putString("level", "1").commit()
        com.cylazo.util.AppSettings.cachedLevel = "1"
        // Before any submit, unit "102" is still locked.
        assertEquals(0, units(main)["102"]!!.lesson.unlock)
        finishLocally("1011", 100)
        finishLocally("1012", 50)
        // Reopening the main intent gives a new home that reloads the map and the pending records.
        var home = Start.open(main.intent)
        assertTrue(Start.waitFor { units(home).containsKey("102") && home.findViewById<View>(R.id.submitNow).visibility == View.VISIBLE })
        home.findViewById<View>(R.id.startNow).performClick()
        assertTrue(Start.waitFor { Backend.posted("/v9/lesson/batch-submit").isNotEmpty() })
        // the second lesson scored 50%: the unit is half done and the next one stays locked
        home = Start.open(main.intent)
        // After lesson 1011 at 100 and lesson 1012 at 50, unit 101 is expected to show progress
        // 50.
        assertTrue(Start.waitFor { units(home)["101"]?.lesson?.progress == 50 && units(home).containsKey("102") })
        assertEquals(0, units(home)["102"]!!.lesson.unlock)

        // Lesson 1012 is finished again at 80. After the second batch submit, unit 101 reads
        // finished == 1 and 102 unlocks.
        finishLocally("1012", 80)
        home = Start.open(main.intent)
        assertTrue(Start.waitFor { units(home).containsKey("102") && home.findViewById<View>(R.id.submitNow).visibility == View.VISIBLE })
        home.findViewById<View>(R.id.startNow).performClick()
        // size == 2 counts both batch posts, so the second submit really went out.
        assertTrue(Start.waitFor { Backend.posted("/v9/lesson/batch-submit").size == 2 })
        home = Start.open(main.intent)
        assertTrue(Start.waitFor { units(home)["101"]?.lesson?.finished == 1 && units(home).containsKey("102") })
        assertEquals(1, units(home)["102"]!!.lesson.unlock)
    }

    @Test
    fun aLessonFinishedWhileAnUploadIsUnderWayIsKeptToBeSent() {
        val main = mainScreen() as CylaZoBaseActivity
        finishLocally("1011", 100)
        main.submitPendingRecords()
        finishLocally("1012", 80)
        // This call comes while the first upload is still under way. The lesson finished in
        // between must not be dropped or marked as sent.
        main.submitPendingRecords()   // the first batch is still on its way
        assertTrue(Start.waitFor { !VocabularyCache.isSubmitting })
        // One finished record is still stored locally, which is the lesson finished during the
        // upload.
        assertEquals(1, dbUserDataBeanFinished().size)
    }

    @Test
    fun aSubmitWhileAnUploadIsUnderWayStillCallsBack() {
        val main = mainScreen() as CylaZoBaseActivity
        finishLocally("1011", 100)
        main.submitPendingRecords()
        var done = false
        // The callback must run even though this call arrives while the first upload is still
        // going.
        main.submitPendingRecords { done = true }
        assertTrue(Start.waitFor { !VocabularyCache.isSubmitting })
        assertTrue(done)
    }
}
