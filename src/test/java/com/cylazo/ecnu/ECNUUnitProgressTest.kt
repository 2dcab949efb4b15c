/*
 * Checks how ECNUCourseActivity.initBaseDBUserData sets the starting step from the UserDataBean
 * saved under the lesson id and the type "Discover". A lesson with a saved position of 3 takes it
 * up again. A lesson with no saved row starts at 0 and gets a row stored with position 0.
 */
package com.cylazo.ecnu

import android.content.Intent
import com.cylazo.db.bean.UserDataBean
import com.cylazo.db.dbSaveUserDataBean
import com.cylazo.db.dbUserDataBean
import com.cylazo.model.Lesson
import com.cylazo.model.LessonEntity
import com.cylazo.util.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ECNUUnitProgressTest {

    /**
     * Built without its lifecycle, the activity gets a "lid" extra and a lesson of five word
     * entities, so the saved position 3 lies inside the lesson.
     */
    private fun lessonScreen(lid: String) = Robolectric.buildActivity(ECNUCourseActivity::class.java).get().apply {
        intent = Intent().putExtra("lid", lid)
        lesson = Lesson(entities = List(5) { LessonEntity().apply { entity_type = "word" } })
    }

    @Test
    fun aLessonResumesAtTheStepItWasLeftOn() {
        // A uid is written to the "CylaZo" preferences first, and the saved bean takes its uid
        // from AppSettings.getUid().
        RuntimeEnvironment.getApplication().getSharedPreferences("CylaZo", 0).edit().putString("uid", "u1").commit()
        dbSaveUserDataBean(UserDataBean().apply {
            coll_id = "c-1"; type = "Discover"; uid = AppSettings.getUid(); position = 3
        })
        val resumed = lessonScreen("c-1")
        resumed.initBaseDBUserData()
        // The saved step less one, then goNext moves on to it.
        assertEquals(3, resumed.currentPosition)

        val fresh = lessonScreen("c-2")
        fresh.initBaseDBUserData()
        assertEquals(0, fresh.currentPosition)
        // The !! fails unless init has stored a row for c-2, and that row must hold position 0.
        assertEquals(0, dbUserDataBean("c-2", "Discover")!!.position)
    }
}
