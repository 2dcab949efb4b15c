package com.cylazo.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.cylazo.main.MainActivity
import com.cylazo.R

class FCMService  : FirebaseMessagingService() {

    companion object {}

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            handleDataPayload()
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            // A notification is shown only when a() returns non-empty text; otherwise the message
            // produces no notification.
            if (!it.body.isNullOrEmpty()) {
                try {
                    // Stays empty when the data has no "url" key, so the intent always carries a
                    // pushAction extra, possibly blank.
                    var url = ""
                    var action = ""
                    for (m in remoteMessage.data) {
                        if (m.key == "url") {
                            url = m.value
                        }
                        if (m.key == "live_notice") {
                            action = m.value
                        }
                    }
                    // Only an exact "0" for live_notice suppresses the notification; an absent key
                    // leaves action empty and still shows it.
                    if (action != "0") {
                        showNotification(it.title, "${it.body}", url)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Receives a refreshed registration token.
     */
    override fun onNewToken(token: String) {
        sendRegistrationTokenToServer2(token)
    }

    private fun handleDataPayload() {
        // Data payloads are not handled yet.
    }

    private fun sendRegistrationTokenToServer2(token: String?) {
        // The token is not sent anywhere yet.
    }

    private fun showNotification(title: String?, messageBody: String?, url: String?) {
        val intent = Intent(this, MainActivity::class.java)
        //发通知时，携带要跳转的地址
        if (url != null) {
            intent.putExtra("pushAction", url)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The request code is always 0, so each notification reuses the same PendingIntent slot
        // (as it replaces the one shown, below); FLAG_UPDATE_CURRENT puts this message's link in it.
        val pendingIntent = PendingIntent.getActivity(
            this, 0 /* Request code */, intent,
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_ONE_SHOT) or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val channelId = "id"
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(title ?: getString(R.string.app_name))
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not reset it, so calling this on every
            // message is harmless.
            val channel = NotificationChannel(channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed ID 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }
}
