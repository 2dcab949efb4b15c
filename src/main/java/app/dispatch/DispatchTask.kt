/*
 * Runs one step of a UI action and, for the repeating ids, posts itself again so a single instance
 * keeps a polling loop alive. Id 3 advances a lesson notification's elapsed time once a second,
 * ids 4 and 6 sync a player's seek bar and time labels every 50 ms, and id 7 reports player
 * progress every 200 ms. Id 0 enables a view, and every other id finishes a PayResultActivity.
 * targetObject must be the type that the chosen id casts to, or run throws ClassCastException.
 */
package app.dispatch

import android.content.Context
import android.view.View
import com.alipay.sdk.app.PayResultActivity
import com.cylazo.course.view.markdown.SelviVioView
import com.cylazo.ext.AppUtils
import com.cylazo.view.VideoView
import app.config.LessonNotificationManager
import java.util.Date
import helpers.AppUtils.Companion.setLessonTime
import app.audio.player.AudioPlayer as VideoTestView

// Runs one of several UI tasks on targetObject, selected by taskId.
class DispatchTask(
    val targetObject: Any,
    val taskId: Int
) : Runnable {

    /**
     * Dispatches on taskId each time the Runnable fires; ids 1, 2 and 5 fall through to the else
     * branch.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                (targetObject as View).isEnabled = true
            }

            3 -> {
                val lessonNotificationManager = targetObject as LessonNotificationManager
                // The tick only happens while updating is set; once it is cleared, the task
                // returns without posting itself again.
                if (lessonNotificationManager.updating) {
                    // Advances by one per run to match the 1000 ms repost below; for example, 59
                    // becomes 60 before formatDuration renders it into progressFormat.
                    lessonNotificationManager.progressValue++
                    val progressString = String.format(
                        lessonNotificationManager.progressFormat,
                        AppUtils.formatDuration(lessonNotificationManager.progressValue)
                    )
                    val notificationView = lessonNotificationManager.remoteViews.setLessonTime(progressString)
                    val builder = lessonNotificationManager.builder!!
                    builder.setCustomContentView(notificationView)
                    builder.setCustomBigContentView(notificationView)
                    val notification = builder.build()
                    lessonNotificationManager.postNotification(notification)
                    // Checked again after posting the notification, so no next tick is scheduled
                    // if updating was cleared in the meantime.
                    if (lessonNotificationManager.updating) {
                        lessonNotificationManager.handler.postDelayed(this, 1000)
                    }
                }
            }

            4 -> {
                val videoView = targetObject as VideoView
                try {
                    // Fields update only while playing, but the repost at the end runs either way,
                    // so a paused player keeps being polled.
                    if (VideoView.getPlayer(videoView).isPlaying) {
                        videoView.binding.appCompatSeekBar.max =
                            VideoView.getPlayer(videoView).duration.toInt()
                        videoView.binding.appCompatSeekBar.progress =
                            VideoView.getPlayer(videoView).currentPosition.toInt()
                        videoView.binding.currentTime.text = videoView.timeFormat.format(
                            Date(VideoView.getPlayer(videoView).currentPosition)
                        )
                        videoView.binding.durationTime.text =
                            videoView.timeFormat.format(Date(
                                VideoView.getPlayer(videoView).duration
                            ))
                        videoView.progressUpdate.invoke(VideoView.getPlayer(videoView).currentPosition)
                    }
                } catch (e: Exception) {
                    // Any failure while reading the player or setting views is printed and
                    // swallowed, so the loop keeps running.
                    e.printStackTrace()
                }
                // Posts itself again on the view every 50 ms; nothing in this branch ends the
                // loop.
                videoView.postDelayed(this, 50)
            }

            // Same refresh as id 4, but it reads the player field directly and invokes no progress
            // callback.
            6 -> {
                val selviVioView = targetObject as SelviVioView
                val timeFormat = selviVioView.timeFormat
                val videoViewBinding = selviVioView.binding
                try {
                    if (selviVioView.player.isPlaying) {
                        videoViewBinding.appCompatSeekBar.max =
                            selviVioView.player.duration.toInt()
                        videoViewBinding.appCompatSeekBar.progress =
                            selviVioView.player.currentPosition.toInt()
                        videoViewBinding.currentTime.text = timeFormat.format(
                            Date(selviVioView.player.currentPosition)
                        )
                        videoViewBinding.durationTime.text =
                            timeFormat.format(Date(
                                selviVioView.player.duration
                            ))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                selviVioView.postDelayed(this, 50)
            }

            // Unlike ids 4 and 6, this branch has no try/catch, so an exception from the player
            // escapes run before the repost and the loop ends.
            7 -> {
                val videoTestView = targetObject as VideoTestView
                val playerControl = videoTestView.player
                if (playerControl.isPlaying) {
                    videoTestView.onProgress.invoke(
                        playerControl.currentPosition,
                        playerControl.duration
                    )
                }
                // Posts through progressHandler every 200 ms, whether or not playback is running.
                videoTestView.progressHandler.postDelayed(this, 200)
            }

            else -> {
                (targetObject as PayResultActivity).finish()
            }
        }
    }
}
