package app.dispatch

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.r_2
import androidx.appcompat.widget.z1_2
import androidx.media3.exoplayer.b0_2
import callbacks.RefreshKernel
import com.alipay.sdk.app.PayResultActivity
import com.jalvemex.library.view.photo.PhotoView
import com.cylazo.course.view.markdown.SelviVioView
import com.cylazo.ext.AppUtils
import com.cylazo.view.VideoView
import app.config.LessonNotificationManager
import drag.ItemDragHelper
import java.util.Date
import me.toptas.fancyshowcase.FancyImageView
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.R
import helpers.AppUtils.Companion.setLessonTime
import player.AiPlayerControl
import preload.PreloadHolder
import util.DensityUtils
import video.VideoTestView

// Runs one of several UI tasks on targetObject, selected by taskId.
class DispatchTask(
    val targetObject: Any,
    val taskId: Int
) : Runnable {

    /**
     * Every branch casts targetObject to the type that taskId implies. A mismatched pair throws
     * ClassCastException.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                (targetObject as View).isEnabled = true
            }

            1 -> {
                val photoView = targetObject as PhotoView
                photoView.clickListener?.onClick(photoView)
            }

            2 -> {
                // Scrolls the list while a dragged item is held past its edges.
                val dragHelper = targetObject as ItemDragHelper
                // A null selection means no drag is active, so the runnable stops without
                // reposting itself.
                if (dragHelper.selected != null) {
                    val current = System.currentTimeMillis()
                    // Long.MIN_VALUE marks that no scroll is in progress. The first tick then
                    // passes a duration of 0.
                    val duration = if (dragHelper.dragScrollStartTime == Long.MIN_VALUE) 0L else current - dragHelper.dragScrollStartTime
                    val layoutManager = dragHelper.recyclerView.layoutManager!!
                    // The Rect is created lazily and reused on later ticks to avoid allocating on
                    // every frame.
                    if (dragHelper.tmpRect == null) {
                        dragHelper.tmpRect = Rect()
                    }
                    layoutManager.n(
                        dragHelper.tmpRect,
                        dragHelper.selected.itemView
                    )
                    var deltaX = 0
                    if (layoutManager.canScrollHorizontally()) {
                        val scrolledX = (dragHelper.selectedStartX + dragHelper.dX).toInt()
                        // A negative value means the dragged item has moved past the left padding
                        // edge. The value is kept only while dragging left.
                        deltaX = scrolledX - dragHelper.tmpRect.left - dragHelper.recyclerView.paddingLeft
                        if (dragHelper.dX < 0 && deltaX < 0) {
                            // do nothing
                        } else if (dragHelper.dX > 0) {
                            // Amount by which the item's right side passes the right padding edge.
                            // Only a positive overshoot scrolls.
                            val width = scrolledX + dragHelper.selected.itemView.width +
                                dragHelper.tmpRect.right - (dragHelper.recyclerView.width - dragHelper.recyclerView.paddingRight)
                            if (width > 0) {
                                deltaX = width
                            } else {
                                deltaX = 0
                            }
                        } else {
                            deltaX = 0
                        }
                    }
                    var deltaY = 0
                    if (layoutManager.canScrollVertically()) {
                        val scrolledY = (dragHelper.selectedStartY + dragHelper.dY).toInt()
                        // This mirrors the horizontal case. A negative value means the item is
                        // above the top padding and is kept while dragging up.
                        deltaY = scrolledY - dragHelper.tmpRect.top - dragHelper.recyclerView.paddingTop
                        if (dragHelper.dY < 0 && deltaY < 0) {
                            // do nothing
                        } else if (dragHelper.dY > 0) {
                            // Overshoot past the bottom padding edge. For example, 900 + 120 + 0 -
                            // (1000 - 0) = 20 scrolls by 20.
                            val height = scrolledY + dragHelper.selected.itemView.height +
                                dragHelper.tmpRect.bottom - (dragHelper.recyclerView.height - dragHelper.recyclerView.paddingBottom)
                            if (height > 0) {
                                deltaY = height
                            } else {
                                deltaY = 0
                            }
                        } else {
                            deltaY = 0
                        }
                    }

                    if (deltaX != 0) {
                        // The raw overshoot is passed through the callback with the elapsed time,
                        // so the scroll speed can ramp up the longer the edge is held.
                        deltaX = dragHelper.callback.interpolateScroll(
                            dragHelper.recyclerView,
                            dragHelper.selected.itemView.width,
                            deltaX,
                            duration
                        )
                    }
                    if (deltaY != 0) {
                        deltaY = dragHelper.callback.interpolateScroll(
                            dragHelper.recyclerView,
                            dragHelper.selected.itemView.height,
                            deltaY,
                            duration
                        )
                    }

                    if (deltaX != 0 || deltaY != 0) {
                        // The start time is recorded only on the first tick that actually scrolls,
                        // so duration measures continuous scrolling.
                        if (dragHelper.dragScrollStartTime == Long.MIN_VALUE) {
                            dragHelper.dragScrollStartTime = current
                        }
                        dragHelper.recyclerView.scrollBy(deltaX, deltaY)
                        // The selection is read again after scrollBy, because the scroll may have
                        // changed it.
                        if (dragHelper.selected != null) {
                            dragHelper.moveIfNecessary(dragHelper.selected)
                        }
                        // Pending copies are removed before posting, so only one scroll loop runs
                        // per frame.
                        dragHelper.recyclerView.removeCallbacks(dragHelper.scrollRunnable)
                        dragHelper.recyclerView.postOnAnimation(this)
                    } else {
                        // Resets the timer when nothing scrolls. This ends the loop until
                        // something posts it again.
                        dragHelper.dragScrollStartTime = Long.MIN_VALUE
                    }
                }
            }

            3 -> {
                val lessonNotificationManager = targetObject as LessonNotificationManager
                if (lessonNotificationManager.updating) {
                    // One increment per tick. With the 1000 ms repost below, the value counts
                    // seconds.
                    lessonNotificationManager.progressValue++
                    val progressString = String.format(
                        lessonNotificationManager.progressFormat,
                        AppUtils.formatDuration(lessonNotificationManager.progressValue)
                    )
                    val notificationView = lessonNotificationManager.remoteViews.setLessonTime(progressString)
                    // The same RemoteViews are set as both the normal and expanded layouts, so
                    // both show the same progress text.
                    val builder = lessonNotificationManager.builder!!
                    builder.setCustomContentView(notificationView)
                    builder.setCustomBigContentView(notificationView)
                    val notification = builder.build()
                    lessonNotificationManager.postNotification(notification)
                    // The flag is checked again after posting, since updating may have been
                    // cleared meanwhile. If it is cleared, the one-second loop ends.
                    if (lessonNotificationManager.updating) {
                        lessonNotificationManager.handler.postDelayed(this, 1000)
                    }
                }
            }

            4 -> {
                val videoView = targetObject as VideoView
                try {
                    // The seek bar and time labels are updated only when this check passes.
                    // Otherwise the tick just reschedules.
                    if ((VideoView.getPlayer(videoView) as b0_2).l0()) {
                        videoView.binding.appCompatSeekBar.max =
                            (VideoView.getPlayer(videoView) as AiPlayerControl).duration().toInt()
                        videoView.binding.appCompatSeekBar.progress =
                            (VideoView.getPlayer(videoView) as b0_2).X().toInt()
                        videoView.binding.currentTime.text = videoView.timeFormat.format(
                            Date((VideoView.getPlayer(videoView) as b0_2).X())
                        )
                        videoView.binding.durationTime.text =
                            videoView.timeFormat.format(Date(
                                (VideoView.getPlayer(videoView) as AiPlayerControl).duration()
                            ))
                        // Listeners receive the same position value that the seek bar shows.
                        videoView.progressUpdate.invoke((VideoView.getPlayer(videoView) as b0_2).X())
                    }
                } catch (e: Exception) {
                    // A failure on one tick is only logged. The repost below still runs, so the
                    // loop continues.
                    e.printStackTrace()
                }
                // This reposts every 50 ms regardless of state, so the loop lasts as long as the
                // view keeps running posted callbacks.
                videoView.postDelayed(this, 50)
            }

            5 -> {
                try {
                    io.reactivex.internal.operators.completable.a_2.o(
                        targetObject as io.reactivex.internal.operators.completable.a_2
                    )
                } catch (e: Exception) {
                    // The exception is handed on rather than propagated, so it does not escape the
                    // runnable.
                    DensityUtils.handleException(e)
                }
            }

            6 -> {
                val selviVioView = targetObject as SelviVioView
                val timeFormat = selviVioView.timeFormat
                val videoViewBinding = selviVioView.binding
                try {
                    // This has the same per-tick refresh as task 4, but without the progress
                    // callback.
                    if ((SelviVioView.getPlayer(selviVioView) as b0_2).l0()) {
                        videoViewBinding.appCompatSeekBar.max =
                            (SelviVioView.getPlayer(selviVioView) as AiPlayerControl).duration().toInt()
                        videoViewBinding.appCompatSeekBar.progress =
                            (SelviVioView.getPlayer(selviVioView) as b0_2).X().toInt()
                        videoViewBinding.currentTime.text = timeFormat.format(
                            Date((SelviVioView.getPlayer(selviVioView) as b0_2).X())
                        )
                        videoViewBinding.durationTime.text =
                            timeFormat.format(Date(
                                (SelviVioView.getPlayer(selviVioView) as AiPlayerControl).duration()
                            ))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This reposts every 50 ms even after an exception, as task 4 does.
                selviVioView.postDelayed(this, 50)
            }

            7 -> {
                val videoTestView = targetObject as VideoTestView
                val playerControl = videoTestView.player
                if (playerControl.A()) {
                    videoTestView.onProgress.invoke(
                        playerControl.f0(),
                        playerControl.k0()
                    )
                }
                // This polls every 200 ms. Progress is reported only when the check above passes.
                videoTestView.progressHandler.postDelayed(this, 200)
            }

            8 -> {
                val holder = PreloadHolder.instance
                val context = targetObject as Context
                // Locking on the holder's lock object makes concurrent runs create the value at
                // most once.
                synchronized(holder.a) {
                    if (holder.f == null) {
                        holder.f = holder.j(context)
                    }
                }
            }

            9 -> {
                val fancyShowCaseView = targetObject as FancyShowCaseView
                var activity = fancyShowCaseView.activity
                // Nothing is attached to a finishing activity.
                if (!activity.isFinishing) {
                    val decorView = fancyShowCaseView.s?.findViewWithTag<View>(
                        "ShowCaseViewTag"
                    ) as FancyShowCaseView?
                    fancyShowCaseView.isClickable = true
                    // The tag lookup prevents stacking a second showcase when one is already
                    // attached to the same parent.
                    if (decorView == null) {
                        fancyShowCaseView.tag = "ShowCaseViewTag"
                        fancyShowCaseView.id = R.id.fscv_id
                        fancyShowCaseView.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        fancyShowCaseView.s?.addView(fancyShowCaseView)
                        fancyShowCaseView.setOnTouchListener(z1_2(fancyShowCaseView, 4))
                        val calculator = fancyShowCaseView.u
                        // The focus centre is copied only when the calculator reports a focus.
                        if (calculator != null && calculator.hasFocus) {
                            fancyShowCaseView.q = calculator.centerX
                            fancyShowCaseView.r = calculator.centerY
                        }
                        val viewGroup = FancyImageView(activity, null, 0, 0)
                        viewGroup.h = 1
                        viewGroup.i = 1.0
                        viewGroup.l = 20
                        viewGroup.m = true
                        viewGroup.c()
                        viewGroup.j = fancyShowCaseView.o
                        viewGroup.k = fancyShowCaseView.p
                        val backgroundColor = fancyShowCaseView.d
                        // The non-null assertion here throws if the calculator is absent, even
                        // though the check above allowed null.
                        val imageCalculator = fancyShowCaseView.u!!
                        viewGroup.f = backgroundColor
                        viewGroup.i = 1.0
                        viewGroup.a = imageCalculator
                        viewGroup.setFocusAnimationEnabled(fancyShowCaseView.v)
                        viewGroup.layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // A round-rect radius is applied only when a positive value is set.
                        // Otherwise the default shape remains.
                        if (fancyShowCaseView.j > 0) {
                            viewGroup.setRoundRectRadius(fancyShowCaseView.j)
                        }
                        fancyShowCaseView.addView(viewGroup)
                        // A zero layout id selects the built-in title layout. Any other id is
                        // inflated without a callback.
                        if (fancyShowCaseView.i == 0) {
                            fancyShowCaseView.b(
                                R.layout.fancy_showcase_view_layout_title,
                                RefreshKernel(
                                    fancyShowCaseView,
                                    10
                                )
                            )
                        } else {
                            fancyShowCaseView.b(fancyShowCaseView.i, null)
                        }
                        fancyShowCaseView.viewTreeObserver.addOnGlobalLayoutListener(
                            r_2(
                                fancyShowCaseView,
                                8
                            )
                        )
                        val prefs = fancyShowCaseView.t
                        // The apply call writes asynchronously. Both the preferences object and
                        // the editor are null-checked before use.
                        if (prefs != null) {
                            val edit = prefs.edit()
                            if (edit != null) {
                                edit.putBoolean(null, true)
                                edit.apply()
                            }
                        }
                    }
                }
            }

            else -> {
                (targetObject as PayResultActivity).finish()
            }
        }
    }
}
