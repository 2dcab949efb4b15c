/*
 * Shows and keeps refreshing one lesson notification built on a custom lock-screen layout.
 * showNotification draws a new value from counter, stops the previous refresh loop, resets the
 * timer and RemoteViews, and starts an asynchronous Glide image load chosen by mode. The image
 * callback fills the views and calls updateNotification, which builds the MediaStyle notification,
 * posts it under id 1 and reschedules updateTask on the main handler a second later while updating
 * is true. updateNotification and the callbacks test their value with counter.isCurrentValue
 * before acting. cancelNotification and a too-large-transaction failure in postNotification both
 * stop the loop and release the media session.
 */
package app.config

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.TransactionTooLargeException
import android.support.v4.media.session.MediaSessionCompat
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import app.dispatch.DispatchTask
import app.misc.MultiTypeHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.base.AppContextHolder
import com.cylazo.course.CourseActivity
import com.cylazo.ecnu.ECNUCourseActivity
import com.cylazo.ext.AppUtils
import com.cylazo.ext.parseJson
import com.cylazo.main.util.RegionUtil
import com.cylazo.model.LessonStart
import com.cylazo.review.ReviewCourseActivity
import util.DensityUtils
import helpers.AppUtils.Companion.setLessonTime
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min

class LessonNotificationManager(val context: Context) {

    val handler = Handler(Looper.getMainLooper())
    /**
     * The values handed out from its AtomicInteger target are tokens for isCurrentValue, not
     * Android notification ids, which are always 1 here.
     */
    val  counter = MultiTypeHolder(7)
    var builder: NotificationCompat.Builder? = null
    /**
     * Duration formatted into the notification text by updateNotification; reset to 0 by each
     * showNotification.
     */
    var progressValue = 0L
    /**
     * Read once at construction from the stored lang preference; a missing, empty or unlisted
     * language falls to the English pattern, and zh-rTW and zh share one string. Every pattern has
     * a single %s for the formatted duration.
     */
    val progressFormat: String =
        when(PrefsHelper.getString(0, "CylaZo", "lang", "") ?: "") {
            "zh-rTW" -> {
                "已等你 %s"
            }
            "zh" -> {
                "已等你 %s"
            }
            "ja" -> {
                "待ち時間%s"
            }
            "ko" -> {
                "%s 동안 대기"
            }
            "vi" -> {
                "Đã đợi bạn %s"
            }
            "de" -> {
                "Warte auf dich seit %s"
            }
            "es" -> {
                "Esperándote desde %s"
            }
            "fr" -> {
                "Je t'attends %s"
            }
            "it" -> {
                "Ti sta già aspettando %s"
            }
            "pt" -> {
                "Esperando por você desde %s"
            }
            "ar" -> {
                "لقد انتظرتك %s"
            }
            "ru" -> {
                "Жду тебя %s"
            }
            "th" -> {
                "รอคุณอยู่ %s"
            }
            "ug" -> {
                "سىزنى ساقلىدىم %s"
            }
            "in" -> {
                "Menunggumu dari %s"
            }
            else -> {
                "Waiting for you for %s"
            }
        }
    /**
     * Assigned only in showNotification, so updateNotification and LockScreenImageCallback must
     * not run before it, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var remoteViews: RemoteViews
    var mediaSession: MediaSessionCompat? = null
    /**
     * Marks whether the one-second repost should continue; it is checked right after
     * postNotification, which can clear it.
     */
    var updating = false
    val updateTask = DispatchTask(this,3)

    fun showNotification(mode: Int) {
        // The new token is drawn first and is the one every image callback created below carries
        // into updateNotification.
        val notificationId = (counter.target as AtomicInteger).incrementAndGet()
        updating = false
        // Stops any repost scheduled for a previous notification before the new one is set up.
        handler.removeCallbacks(updateTask)
        progressValue = 0
        val name = RegionUtil.getAppName()
        val descriptionText = RegionUtil.getAppName()
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel =
            NotificationChannel(channelId, name, importance).apply {
                description = descriptionText
            }
        val notificationManager: NotificationManager =
            context.getSystemService(NotificationManager::class.java)
        // Creating a channel with an existing id does not add a second channel, so this can run on
        // every call.
        notificationManager.createNotificationChannel(channel)
        try {
            // Create a RemoteViews object
            remoteViews = RemoteViews(context.packageName, R.layout.lock_screen_lesson)
            remoteViews.setViewPadding(R.id.lockScreenLessonView, 0, 0, 0, 0)
            // Any mode other than 1, 2 or 3 builds the views but starts no load, so nothing is
            // posted.
            when(mode) {
                1 -> {
                    val startString = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                        .getString("studyLessonStart_v2", "") ?: ""
                    // With no saved lesson, or JSON that parses to null, mode 1 loads no image and
                    // posts no notification.
                    if (startString.length > 0) {
                        val startItem = parseJson(LessonStart::class.java, startString) as LessonStart?
                        if (startItem != null) {
                            val intent = PendingIntent.getActivity(
                                context, 0,
                                Intent(context, CourseActivity::class.java),
                                PendingIntent.FLAG_IMMUTABLE
                            )
                            var url = startItem.lesson?.data?.learnedImage ?: ""
                            loadImage(context, url, LessonStartImageCallback(this, notificationId, startItem, intent))
                        }
                    }
                }
                2 -> {
                    val intent = PendingIntent.getActivity(
                        context, 0,
                        Intent(context, ReviewCourseActivity::class.java),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                    val callback = LockScreenImageCallback(this, notificationId, intent, 0)
                    // Loads a bundled image into a target in mode 1, whose cast relies on callback
                    // being a LockScreenImageCallback.
                    Glide.with(context).asBitmap().load(R.mipmap.notice_review)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.dpToPx(context, 15))))
                        .into(LessonImageTarget(callback, this, 1))
                }
                3 -> {
                    val intent = PendingIntent.getActivity(
                        context, 0,
                        Intent(context, ECNUCourseActivity::class.java),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                    val url = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                        .getString("studyLessonImage", "") ?: ""
                    // Mode 3 goes through loadImage, whose target uses mode 0, while the callback
                    // itself takes its non-0 branch.
                    loadImage(context, url, LockScreenImageCallback(this, notificationId, intent, 1))
                }
            }
        } catch (e: Exception) {
            // Failures while building views or starting a load are printed and swallowed, so the
            // caller is not told that no notification appeared.
            e.printStackTrace()
        }
    }

    /**
     * Advances the same counter showNotification draws from, stops the repost loop, removes
     * notification 1 and releases the media session so the next update creates a fresh one.
     */
    fun cancelNotification() {
        (counter.target as AtomicInteger).incrementAndGet()
        updating = false
        handler.removeCallbacks(updateTask)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(1)
        mediaSession?.release()
        mediaSession = null
    }

    fun updateNotification(notificationId: Int, contentIntent: PendingIntent) {
        // When the check fails nothing below runs, including posting and rescheduling updateTask.
        if (!counter.isCurrentValue(notificationId)) return
        // For example, with progressValue 0 the chosen pattern's %s is filled with
        // formatDuration(0); the views returned by setLessonTime serve as both the collapsed and
        // the expanded layout.
        val custom = remoteViews.setLessonTime(String.format(progressFormat, AppUtils.formatDuration(progressValue)))
        val dismissIntent = Intent(ACTION_LESSON_NOTIFICATION_DISMISS)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every repost reuse one broadcast for
        // ACTION_LESSON_NOTIFICATION_DISMISS, sent as the delete intent when the user clears the
        // notification.
        val dismissPendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            dismissIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val builder = NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(R.mipmap.ic_launcher)
            setContentIntent(contentIntent)
            setDeleteIntent(dismissPendingIntent)
            setAutoCancel(true)
            // Reposting under the same id every second does not alert the user again.
            setOnlyAlertOnce(true)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

            setCustomContentView(custom)
            setCustomBigContentView(custom)

            setStyle(MediaStyle().run {
                // The session is created once and reused across reposts until cancelNotification
                // or a too-large transaction releases it.
                if (mediaSession == null) {
                    mediaSession = MediaSessionCompat(context, "LessonSession").apply {
                        isActive = true
                    }
                }
                setMediaSession(mediaSession?.sessionToken)
            })
            setSound(null)
            setDefaults(0)
        }
        this.builder = builder
        updating = true
        postNotification(builder.build())
        // Removing before posting keeps at most one pending updateTask; updating is read again
        // because postNotification sets it to false when it gives up.
        handler.removeCallbacks(updateTask)
        if (updating) {
            handler.postDelayed(updateTask, 1000L)
        }
    }

    fun postNotification(notification: Notification) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        try {
            // Always id 1, so each post replaces the previous notification rather than adding
            // another.
            notificationManager.notify(1, notification)
        } catch (e: RuntimeException) {
            // Only a too large transaction anywhere in the cause chain is handled; anything else is rethrown
            var cause: Throwable? = e
            // For example, a RuntimeException whose cause is a TransactionTooLargeException
            // matches on the second pass; a chain without one ends at null and the original
            // exception is rethrown.
            while (cause != null) {
                if (cause is TransactionTooLargeException) {
                    updating = false
                    handler.removeCallbacks(updateTask)
                    notificationManager.cancel(1)
                    mediaSession?.release()
                    mediaSession = null
                    e.printStackTrace()
                    return
                }
                val next = cause.cause
                // Stops on an exception that is its own cause, which would otherwise loop forever.
                if (next == cause) {
                    break
                }
                cause = next
            }
            throw e
        }
    }

    fun scaleBitmap(originalBitmap: Bitmap): Bitmap {
        val width = originalBitmap.width
        val height = originalBitmap.height
        // A bitmap no larger than 256 on both sides is returned as the same instance, unscaled.
        if (width <= 256 && height <= 256) return originalBitmap

        // The smaller ratio keeps the aspect ratio and makes the longer side 256. For example,
        // 1024x512 gives min(0.25, 0.5) = 0.25, so 256x128, and 1000x600 gives 256x153 after
        // truncation.
        val scaleFactor = min(256f / width.toFloat(), 256f / height.toFloat())
        val targetWidth = (width.toFloat() * scaleFactor).toInt()
        val targetHeight = (height.toFloat() * scaleFactor).toInt()
        return Bitmap.createScaledBitmap(originalBitmap, targetWidth, targetHeight, true)
    }

    fun loadImage(context: Context, url: String, callback: (Bitmap) -> Unit) {
        // Corners are rounded to 15dp by Glide before the target applies its 256-pixel scaling to
        // the result.
        Glide.with(context).asBitmap().load(AppUtils.resolveCachedFile(url))
            .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.dpToPx(context, 15))))
            .into(LessonImageTarget(callback, this, 0))
    }


    companion object {
        /**
         * Action of the delete broadcast; channelId is shared by the channel created in
         * showNotification and every builder.
         */
        const val ACTION_LESSON_NOTIFICATION_DISMISS = "com.cylazo.ACTION_LESSON_NOTIFICATION_DISMISS"
        const val channelId = "lesson_channel_id"
    }
}
