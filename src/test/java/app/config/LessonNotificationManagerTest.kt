/*
 * Checks, with the main looper advanced by hand, that the lesson notification is reposted once a
 * second while updating, and that cancelling stops the reposts, removes the posted notification
 * and makes a later update with the old id post nothing.
 */
package app.config

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class LessonNotificationManagerTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read takes the shadow of the notification manager as it stands at that
     * moment.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java))

    @Test
    fun theLessonNotificationIsRepostedEverySecondUntilCancelled() {
        val manager = LessonNotificationManager(context)
        manager.showNotification(0)  // no image to load: the test posts the notification itself
        val id = (manager.counter.target as AtomicInteger).get()
        val open = PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)

        manager.updateNotification(id, open)
        assertEquals(1, notifications.size())
        // Three seconds of idling run three one-second reposts, so progressValue counts 3.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(3L, manager.progressValue)

        manager.cancelNotification()
        // The same three seconds after cancelling leave progressValue at 3, so no repost ran.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(3L, manager.progressValue)
        assertFalse(manager.updating)
        assertEquals(0, notifications.size())

        // An image that arrives for the cancelled notification does not post it again.
        manager.updateNotification(id, open)
        assertEquals(0, notifications.size())
        assertTrue(manager.counter.isCurrentValue(id + 1))
    }
}
