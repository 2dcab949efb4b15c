package com.cylazo.course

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

/** A passed lesson's unlock record (DBUnlockUtil), which the lesson lists' lock check reads. */
@RunWith(RobolectricTestRunner::class)
class LessonResultTest {

    @Test
    fun aPassedLessonIsRecordedAndOpens() {
        AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).edit()
            .putString("uid", "7").putString("lang", "en").commit()
        AppSettings.cachedUid = ""
        val next = LessonOfflineDirectory(id = "12", lid = "1")
        assertFalse(DBUnlockUtil.hasUnlockRecord("12"))
        assertTrue(DBUnlockUtil.unlock("12", 1, 90, next))
        assertTrue(DBUnlockUtil.hasUnlockRecord("12"))
        assertFalse(DBUnlockUtil.hasUnlockRecord("21"))
        assertTrue(DBUnlockUtil.unlock("12", -1, -1, next))   // -1 (as unlockNext passes) keeps the score
        assertEquals(90, DBUnlockUtil.getUnlockByLid("12")!!.accuracy)
        assertEquals(1, DBUnlockUtil.getUnlockListByUnitId("1").size)
    }
}
