package app.config

import android.app.PendingIntent
import android.graphics.Bitmap
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.db.dbUserDataBean
import com.cylazo.model.LessonStart

/**
 * Image callback of the course lesson notification (mode 1): fills the lesson's image, its page
 * progress, "location title" and label, then posts the notification.
 */
class LessonStartImageCallback(
    private val owner: LessonNotificationManager,
    private val notificationId: Int,
    private val startItem: LessonStart,
    private val contentIntent: PendingIntent
) : Function1<Bitmap, Unit> {

    override fun invoke(bitmap: Bitmap) {
        // A newer notification or a cancel since the load started makes this image stale.
        if (!owner.counter.isCurrentValue(notificationId)) return
        val remoteViews = owner.remoteViews
        remoteViews.setImageViewBitmap(R.id.lockScreenLessonImageView, bitmap)
        val bean = dbUserDataBean(startItem.id ?: "", startItem.type ?: "")
        val pageSize = PrefsHelper.getInt(0, 30, "CylaZo", "studyLessonStartPageSize")
        // At least 1, so the bar never looks empty: position 0 shows 1 of 30.
        val progress = maxOf(bean?.position ?: 0, 1)
        remoteViews.setProgressBar(R.id.lockScreenLessonProgressView, pageSize, progress, false)
        val location = startItem.location
        val title = startItem.lesson?.title ?: ""
        remoteViews.setTextViewText(
            R.id.lockScreenLessonTitleView,
            if (location.isNullOrEmpty()) title else "$location $title"
        )
        remoteViews.setTextViewText(R.id.lockScreenLessonTypeView, startItem.label ?: "")
        owner.updateNotification(notificationId, contentIntent)
    }
}
