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

/** Unlocking the next lesson and a passed lesson's unlock record (DBUnlockUtil), which the lesson lists' lock check reads. */
@RunWith(RobolectricTestRunner::class)
class LessonResultTest {

    @Test
    fun aPassedLessonIsRecordedAndOpens() {
        AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).edit()
            .putString("uid", "7").putString("lang", "en")
            .putString("apiOffLineDirectory", """[{"id":"11","lid":"1"},{"id":"12","lid":"1"}]""").commit()
        AppSettings.cachedUid = ""
        assertFalse(DBUnlockUtil.hasUnlockRecord("12"))
        assertTrue(DBUnlockUtil.unlockNext("11"))
        assertTrue(DBUnlockUtil.hasUnlockRecord("12"))
        assertFalse(DBUnlockUtil.unlockNext("12"))   // the last lesson has no next
        assertTrue(DBUnlockUtil.unlock("12", 1, 90, LessonOfflineDirectory(id = "12", lid = "1")))
        assertFalse(DBUnlockUtil.hasUnlockRecord("21"))
        assertTrue(DBUnlockUtil.unlockNext("11"))   // unlocking again keeps the score
        assertEquals(90, DBUnlockUtil.getUnlockByLid("12")!!.accuracy)
        assertEquals(1, DBUnlockUtil.getUnlockListByUnitId("1").size)
    }
}
