/*
 * Calls AppUtils.routeUri on the application with three URIs, after storing a uid and an access
 * token as a signed-in user would have. Each call's return value is checked, along with the intent
 * Robolectric recorded as started. Two known hosts open their screens, with a query parameter
 * passed as an extra. An unknown host returns false and starts nothing.
 */
package com.cylazo.ext

import com.cylazo.task.TaskCenterActivity
import com.cylazo.task.TaskDetailActivity
import com.cylazo.util.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The cylazo:// router picks the screen by the URI's host; an unknown host opens nothing and is left unhandled. */
@RunWith(RobolectricTestRunner::class)
class RouteUriHostTest {

    @Test
    fun theHostChoosesTheScreen() {
        AppSettings.putStringPref("uid", "1")
        AppSettings.putStringPref("access_token", "t")
        val app = RuntimeEnvironment.getApplication()

        assertTrue(AppUtils.routeUri(app, "cylazo://mission-home"))
        // nextStartedActivity removes the intent it returns, so each check sees only the intent
        // started by the routing call just before it.
        assertEquals(TaskCenterActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)

        assertTrue(AppUtils.routeUri(app, "cylazo://task_detail?task_id=7"))
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(TaskDetailActivity::class.java.name, detail?.component?.className)
        // The task_id query parameter reaches the detail screen as the String extra "7".
        assertEquals("7", detail?.getStringExtra("task_id"))

        assertFalse(AppUtils.routeUri(app, "cylazo://no-such-screen"))
        // null shows that the unknown host started no activity at all.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
