/*
 * Shows one notification for the lesson being studied and keeps it refreshed, using a custom
 * layout with an image, a title, a label, a progress bar and a waiting-time line.
 * showLessonNotification picks the data source by lesson type and loads a rounded image through
 * Glide. The Glide callback fills the RemoteViews, and then buildNotification creates the builder
 * and starts a one-second ticker on the main looper. The ticker and the builder share remoteViews
 * and elapsedSeconds. cancelNotification stops the ticker, removes notification 1 and releases the
 * media session.
 */
package com.cylazo.course.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.cylazo.R
import com.cylazo.course.CourseActivity
import com.cylazo.db.dbUserDataBean
import com.cylazo.ecnu.ECNUCourseActivity
import com.cylazo.ext.formatDuration
import com.cylazo.ext.fromJson
import com.cylazo.ext.resolvePath
import com.cylazo.model.LessonStart
import com.cylazo.review.ReviewCourseActivity
import com.cylazo.util.LocalDataUtil
import util.DensityUtils

class LessonNotificationManager(private val context: Context) {

    /**
     * Assigned only in buildNotification and read by updateNotification, so the ticker is started
     * only after this is set.
     */
    private lateinit var builder: NotificationCompat.Builder
    /**
     * Seconds shown in the waiting text; reset to zero by each showLessonNotification and advanced
     * by one on every ticker run.
     */
    private var elapsedSeconds = 0L
    /**
     * Resolved once when the manager is constructed, so a later language change is not reflected
     * until a new instance is made; the template holds a single %s for the duration.
     */
    private val waitingFormat = getWaitingText()
    /**
     * Created fresh in each showLessonNotification, then changed by the Glide callbacks and the
     * ticker; it must be assigned before buildNotification, which reads it through
     * updateElapsedTime.
     */
    private lateinit var remoteViews: RemoteViews

    /**
     * Active from construction; its token is attached to the MediaStyle in buildNotification, and
     * the session is released in cancelNotification.
     */
    private val mediaSession = MediaSessionCompat(context, "LessonSession").apply {
        isActive = true
    }

    /**
     * Bound to the main looper, so ticker runs and their RemoteViews updates happen on the main
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Notification channels exist only from API 26, so older versions skip this; it runs on every
     * showLessonNotification with the id lesson_channel_id, which the builder also uses.
     */
    private fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "CylaZo"
            val descriptionText = "CylaZo"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel("lesson_channel_id", name, importance).apply {
                description = descriptionText
            }
            val notificationManager = context.getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    /**
     * Picks the waiting-time template by the stored language code; any code not listed falls back
     * to English.
     */
    private fun getWaitingText() = when (LocalDataUtil.getLang()) {
        "zh", "zh-rTW" -> "已等你 %s"
        "vi" -> "Đã đợi bạn %s"
        "ko" -> "%s 동안 대기"
        "ja" -> "待ち時間%s"
        "ru" -> "Жду тебя %s"
        "fr" -> "Je t'attends %s"
        "es" -> "Esperándote desde %s"
        "ar" -> "لقد انتظرتك %s"
        "pt" -> "Esperando por você desde %s"
        "de" -> "Warte auf dich seit %s"
        "it" -> "Ti sta già aspettando %s"
        "in" -> "Menunggumu dari %s"
        "th" -> "รอคุณอยู่ %s"
        "ug" -> "سىزنى ساقلىدىم %s"
        else -> "Waiting for you for %s"
    }


    /**
     * The size is handed, together with the context, to DensityUtils.dpToPx. Its result sets up the RoundedCorners
     * transform applied to the bitmap.
     */
    private fun loadBitmapFromResource(
        context: Context,
        resId: Int,
        size: Int = 15,
        onLoaded: (Bitmap) -> Unit
    ) {
        // The bitmap reaches onLoaded through ResourceBitmapTarget, which calls it only on
        // success, so a failed load builds no notification.
        Glide.with(context)
            .asBitmap()
            .load(resId)
            .apply(
                RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.dpToPx(context, size)))
            )
            .into(ResourceBitmapTarget(onLoaded))
    }

    /**
     * Works like loadBitmapFromResource, but for a path string that resolvePath converts before
     * loading; onLoaded runs only when a bitmap is delivered.
     */
    private fun loadBitmapFromUrl(
        context: Context,
        url: String,
        size: Int = 15,
        onLoaded: (Bitmap) -> Unit
    ) {
        Glide.with(context)
            .asBitmap()
            .load(url.resolvePath())
            .apply(
                RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.dpToPx(context, size)))
            )
            .into(UrlBitmapTarget(onLoaded))
    }

    // Refreshes the elapsed time in the notification once per second
    private fun startTicker() {
        // The runnable reposts itself, so it runs every second until cancelNotification clears the
        // handler; each call of this method starts another such chain.
        handler.postDelayed(object : Runnable {
            override fun run() {
                elapsedSeconds++
                updateNotification()
                handler.postDelayed(this, 1000)
            }
        }, 1000)
    }

    private fun postNotification(notification: Notification) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id 1 makes each post replace the same notification and lets cancelNotification
        // remove it by this id.
        notificationManager.notify(1, notification)
    }

    private fun buildNotification(intent: PendingIntent) {

        // Writes the waiting text into remoteViews before the builder takes them, so the first
        // posted notification already shows the current elapsed time.
        updateElapsedTime()

        // Broadcast fired when the user dismisses the notification; receivers match on
        // LESSON_NOTIFICATION_DISMISS.
        val dismissIntent = PendingIntent.getBroadcast(
            context,
            0,
            Intent(LESSON_NOTIFICATION_DISMISS),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // setOnlyAlertOnce keeps the per-second reposts from alerting again, visibility 1 is
        // VISIBILITY_PUBLIC, and the same remoteViews serve as both the collapsed and the expanded
        // view, so one change updates both.
        builder = NotificationCompat.Builder(context, "lesson_channel_id")
            .setSmallIcon(R.drawable.ic_logo)
            .setContentIntent(intent)
            .setDeleteIntent(dismissIntent)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setVisibility(1)
            .setCustomContentView(remoteViews)
            .setCustomBigContentView(remoteViews)
            .setStyle(
                androidx.media.app.NotificationCompat.MediaStyle()
                    .setMediaSession(mediaSession.sessionToken)
            )
            .setSound(null)
            .setDefaults(0)

        // Posts at once with the elapsed count as it stands, then the ticker reposts after each
        // second.
        updateNotification()
        startTicker()
    }

    /**
     * Called by buildNotification and by every ticker run; it needs both builder and remoteViews
     * to be assigned.
     */
    private fun updateNotification() {
        val notification = builder.build()
        updateElapsedTime()
        postNotification(notification)
    }

    /**
     * Formats elapsedSeconds with formatDuration and puts the result into the template's %s in
     * tv_time.
     */
    private fun updateElapsedTime() {
        remoteViews.setTextViewText(
            R.id.tv_time,
            String.format(waitingFormat, formatDuration(elapsedSeconds))
        )
    }

    fun showLessonNotification(lessonType: Int) {
        // Restarts the counter so a new lesson shows its waiting time from zero.
        elapsedSeconds = 0L
        createChannel()
        // Only the synchronous setup is covered; errors thrown later inside the Glide callbacks
        // happen outside this try.
        try {
            // A new RemoteViews on each call, so the image and texts of an earlier lesson are not
            // carried over.
            remoteViews = RemoteViews(context.packageName, R.layout.layout_notification).apply {
                setViewPadding(R.id.llProgress, 0, 0, 0, 0)
            }

            // Shared by types 2 and 3: it fills the image, the stored progress, the title and the
            // label, then builds and posts. With nothing stored the bar shows 1 of 20; current 5
            // with size 20 fills a quarter.
            fun startWithImage(bitmap: Bitmap, tvTitle: String, tvLesson: String, pendingIntent: PendingIntent) {
                remoteViews.setImageViewBitmap(R.id.iv_image, bitmap)
                val progressCurrent = LocalDataUtil.getInt("studyProgressCurrent", 1)
                val studyProgressSize = LocalDataUtil.getInt("studyProgressSize", 20)
                remoteViews.setProgressBar(
                    R.id.progress,
                    studyProgressSize,
                    progressCurrent,
                    false
                )
                remoteViews.setTextViewText(
                    R.id.tvTitle,
                    tvTitle
                )
                remoteViews.setTextViewText(
                    R.id.tvLesson,
                    tvLesson
                )
                buildNotification(pendingIntent)
            }

            // 1: course lesson, 2: review, 3: ECNU course
            when (lessonType) {
                // Other lessonType values match no branch, so the channel and remoteViews are
                // prepared but nothing is posted.
                1 -> {
                    // Empty JSON means no lesson is stored and nothing is shown; JSON that
                    // fromJson cannot turn into a LessonStart returns early in the same way.
                    val lessonStartJson = LocalDataUtil.getString("studyLessonStart_v2")
                    if (lessonStartJson.isNotEmpty()) {
                        val lessonStart =
                            lessonStartJson.fromJson(LessonStart::class.java) ?: return
                        val courseIntent = Intent(
                            context,
                            CourseActivity::class.java
                        )
                        val pendingIntent = PendingIntent.getActivity(
                            context,
                            0,
                            courseIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                        // Type 1 fills the views itself rather than through startWithImage,
                        // because its progress and title come from the LessonStart and the stored
                        // user data.
                        loadBitmapFromUrl(
                            context,
                            lessonStart.lesson?.data?.learnedImage ?: ""
                        ) { bitmap ->
                            remoteViews.setImageViewBitmap(R.id.iv_image, bitmap)
                            val dbBean =
                                dbUserDataBean(lessonStart.id ?: "", lessonStart.type ?: "")
                            val studyLessonStartPageSize =
                                LocalDataUtil.getInt("studyLessonStartPageSize", 30)
                            // Never below 1: a null bean or position 0 shows 1 of the page size,
                            // while position 7 with the default size of 30 shows 7 of 30.
                            val progress = maxOf(dbBean?.position ?: 0, 1)
                            remoteViews.setProgressBar(
                                R.id.progress,
                                studyLessonStartPageSize,
                                progress,
                                false
                            )
                            val location = lessonStart.location
                            val lessonTitle = lessonStart.lesson?.title ?: ""
                            // The location prefixes the title when present, so location "Unit 2"
                            // and title "Greetings" give "Unit 2 Greetings"; otherwise only the
                            // title is shown.
                            remoteViews.setTextViewText(
                                R.id.tvTitle,
                                if (location.isNullOrEmpty()) lessonTitle else "$location $lessonTitle"
                            )
                            remoteViews.setTextViewText(
                                R.id.tvLesson,
                                lessonStart.label ?: ""
                            )
                            buildNotification(pendingIntent)
                        }
                    }
                }

                2 -> {
                    // Review lesson: a bundled drawable as the image, the review title string, and
                    // the stored studyType as the label.
                    val reviewIntent = Intent(context, ReviewCourseActivity::class.java)
                    val pendingIntent = PendingIntent.getActivity(
                        context,
                        0,
                        reviewIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    loadBitmapFromResource(
                        context,
                        R.drawable.review_image
                    ) { bitmap ->
                        startWithImage(
                            bitmap,
                            context.getString(R.string.title_review),
                            LocalDataUtil.getString("studyType"),
                            pendingIntent
                        )
                    }
                }

                3 -> {
                    // ECNU lesson: the image and title come from stored values, and the label is
                    // left empty.
                    val ecnuIntent = Intent(context, ECNUCourseActivity::class.java)
                    val pendingIntent = PendingIntent.getActivity(
                        context,
                        0,
                        ecnuIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    loadBitmapFromUrl(
                        context,
                        LocalDataUtil.getString("studyLessonImage")
                    ) { bitmap ->
                        startWithImage(
                            bitmap,
                            LocalDataUtil.getString("studyLessonTitle"),
                            "",
                            pendingIntent
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun cancelNotification() {
        // Removing all callbacks ends every ticker chain before the notification goes away, so a
        // late tick cannot post it again.
        handler.removeCallbacksAndMessages(null)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(1)
        mediaSession.release()
    }

    companion object {
        /**
         * Action string of the delete intent set in buildNotification.
         */
        const val LESSON_NOTIFICATION_DISMISS = "com.cylazo.ACTION_LESSON_NOTIFICATION_DISMISS"
    }
}
