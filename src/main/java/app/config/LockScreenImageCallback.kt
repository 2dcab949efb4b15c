/*
 * Receives the scaled image for a lock-screen notification and writes it, together with progress
 * and text, into the owner's shared remoteViews before handing off to updateNotification. It
 * touches the views only while its notificationId passes the owner's counter check. The two modes
 * differ only in the title and type text they set.
 */
package app.config

import android.app.PendingIntent
import android.graphics.Bitmap
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R

class LockScreenImageCallback(
    private val owner: LessonNotificationManager,
    private val notificationId: Int,
    private val contentIntent: PendingIntent?,
    private val mode: Int
) : Function1<Bitmap, Unit> {

    override fun invoke(bitmap: Bitmap) {
        when (mode) {
            0 -> {
                if (owner.counter.isCurrentValue(notificationId)) {
                    val remoteViews = owner.remoteViews
                    remoteViews.setImageViewBitmap(
                        R.id.lockScreenLessonImageView,
                        bitmap
                    )
                    // setProgressBar takes the maximum first, so studyProgressSize sets the bar's
                    // maximum and studyProgressCurrent its position.
                    val progressValue = PrefsHelper.getInt(0, 1, "CylaZo", "studyProgressCurrent")
                    val progressSize = PrefsHelper.getInt(0, 20, "CylaZo", "studyProgressSize")
                    owner.remoteViews.setProgressBar(
                        R.id.lockScreenLessonProgressView,
                        progressSize, progressValue, false
                    )
                    // Mode 0 uses the fixed review string as title and the saved studyType as the
                    // type line.
                    owner.remoteViews.setTextViewText(
                        R.id.lockScreenLessonTitleView,
                        owner.context.getString(R.string.review)
                    )
                    owner.remoteViews.setTextViewText(
                        R.id.lockScreenLessonTypeView,
                        PrefsHelper.getString(0, "CylaZo", "studyType", "") ?: ""
                    )
                    // contentIntent must be non-null here, or !! throws after the views have
                    // already been changed.
                    owner.updateNotification(notificationId, contentIntent!!)
                }
            }
            else -> {
                if (owner.counter.isCurrentValue(notificationId)) {
                    val remoteViews = owner.remoteViews
                    remoteViews.setImageViewBitmap(
                        R.id.lockScreenLessonImageView,
                        bitmap
                    )
                    val progressValue = PrefsHelper.getInt(0, 1, "CylaZo", "studyProgressCurrent")
                    val progressSize = PrefsHelper.getInt(0, 20, "CylaZo", "studyProgressSize")
                    owner.remoteViews.setProgressBar(
                        R.id.lockScreenLessonProgressView,
                        progressSize, progressValue, false
                    )
                    // Other modes take the title from studyLessonTitle and clear the type line.
                    owner.remoteViews.setTextViewText(
                        R.id.lockScreenLessonTitleView,
                        PrefsHelper.getString(0, "CylaZo", "studyLessonTitle", "") ?: ""
                    )
                    owner.remoteViews.setTextViewText(
                        R.id.lockScreenLessonTypeView,
                        ""
                    )
                    // Same non-null requirement on contentIntent as in mode 0.
                    owner.updateNotification(notificationId, contentIntent!!)
                }
            }
        }
    }
}
