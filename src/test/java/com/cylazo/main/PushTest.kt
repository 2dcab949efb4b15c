package com.cylazo.main

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import backend.Backend
import com.cylazo.service.FCMService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.Start

/** A push's link opens its screen: FCM's notification through MainActivity, JPush's through MyReceiver. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    private fun opened(name: String): Boolean {
        var a = Start.next(10)
        while (a != null && a.javaClass.simpleName != name) a = Start.next(3)
        return a != null
    }

    /** A push of FCM with its link, then a tap on the notification it shows. */
    private fun pushAndTap(title: String, url: String) {
        val push = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", title)
            putString("gcm.notification.body", "$title: open it")
            putString("url", url)
        }
        Robolectric.setupService(FCMService::class.java).onMessageReceived(RemoteMessage(push))
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        Start.open(shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent)
    }

    @Test
    fun aTappedNotificationOpensItsLinkThroughTheRouter() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        val app = RuntimeEnvironment.getApplication()
        // two pushes in a row: each notification's tap opens its own link
        pushAndTap("Lucky draw", "cylazo://lottery")
        assertTrue(opened("LotteryActivity"))
        pushAndTap("New message", "cylazo://message")
        assertTrue(opened("MessageActivity"))

        // JPush's broadcast to the receiver that the manifest declares for it, as the runtime hands it on
        val jpush = Intent("cn.jpush.android.intent.RECEIVER_MESSAGE").setPackage(app.packageName).addCategory(app.packageName)
            .putExtra("cn.jpush.android.EVENT", "notification_opened")
            .putExtra("cn.jpush.android.EXTRA", "{\"url\":\"cylazo://message?from=jpush\"}")
        val receivers = app.packageManager.queryBroadcastReceivers(jpush, 0)
        assertEquals("com.cylazo.receiver.MyReceiver", receivers.single().activityInfo.name)
        (Class.forName(receivers.single().activityInfo.name).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(app, jpush)
        assertTrue(opened("MessageActivity"))
    }
}
