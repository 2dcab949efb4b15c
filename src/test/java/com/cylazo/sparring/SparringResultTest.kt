/*
 * Opens SparringChatResultActivity for session "s1", with the uid "u1" stored in the "CylaZo"
 * preferences, and then calls its callbacks directly instead of going through the network. The
 * tests check the user's message count and the task offered before leaving.
 */
package com.cylazo.sparring

import android.content.Intent
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.TalkSessionModel
import com.cylazo.model.TalkSessionReport
import com.cylazo.model.TalkUser
import com.cylazo.model.QuestUserCompleteReport
import com.cylazo.util.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sparring result: the user's own messages are counted, and a pending task comes before leaving. */
@RunWith(RobolectricTestRunner::class)
class SparringResultTest {
    private lateinit var activity: SparringChatResultActivity

    @Before
    fun open() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        context.getSharedPreferences("CylaZo", 0).edit().putString("uid", "u1").commit()
        // AppSettings.uid is emptied, so the preferences are the only place "u1" is set before the
        // activity starts.
        AppSettings.uid = ""
        val intent = Intent(context, SparringChatResultActivity::class.java).putExtra("session_id", "s1")
        activity = Robolectric.buildActivity(SparringChatResultActivity::class.java, intent).setup().get()
    }

    private fun message(uid: String) = ChatMessageModel(fromUser = TalkUser(uid = uid))

    @Test
    fun aFinishedSessionCountsTheUsersOwnMessages() {
        val report = TalkSessionReport(
            session = TalkSessionModel(is_over = 1, star = 2, perfect_num = 1),
            messages = arrayListOf(message("u1"), message("ai"), message("u1"))
        )
        // Two of the three report messages come from "u1", so the count is 2; the "ai" message is
        // not counted.
        SparringCallBack(activity, 0).success(report)
        assertEquals(2L, activity.myMessageCount)
    }

    @Test
    fun aPendingTaskIsOfferedOnceBeforeLeaving() {
        activity.taskModel = QuestUserCompleteReport(title = "task")
        var left = false
        // With a pending taskModel, invoke(false) starts TaskAcceptanceActivity and marks the task
        // shown instead of running the leave lambda.
        ResultTaskCallback(activity, { left = true }, 0).invoke(false)
        assertTrue(activity.isTaskShown)
        assertEquals(
            "com.cylazo.task.TaskAcceptanceActivity",
            shadowOf(activity).nextStartedActivity.component?.className
        )
        assertEquals(false, left)
    }
}
