/*
 * Tracks whether any activity of the app is started, using a counter that rises in
 * onActivityStarted and falls in onActivityStopped. On each change between zero and one started
 * activity it bumps counters.activeCount on the App reached through the listener. Coming to the
 * foreground it cancels a notification. Going to the background, it requests clock progress from
 * ClockApi when the user is logged in and the top activity is a paused course screen. The other
 * callbacks are empty.
 */
package com.cylazo.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import callback2.ItemClickListener
import com.cylazo.api.ClockApi
import com.cylazo.base.App
import com.cylazo.course.BaseCourseActivity
import com.cylazo.course.CourseActivity
import com.cylazo.ecnu.ECNUCourseActivity
import com.cylazo.main.fragment.TaggedCallBack
import com.cylazo.review.ReviewCourseActivity
import stack.ActivityStack

class ActivityLifecycleTracker2(private val listener: ItemClickListener) :
    Application.ActivityLifecycleCallbacks {
    /**
     * Number of activities between their start and stop callbacks; 0 means none is visible.
     */
    private var startedCount = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Only the first start after all were stopped counts. Moving from A to B starts B before
        // stopping A, so the count goes 1→2→1 and this branch is skipped both times.
        if (startedCount == 0) {
            (listener.app as App).run {
                counters.activeCount.incrementAndGet()
                notificationManager.value.cancelNotification()
            }
        }
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (startedCount == 0) {// 应用在后台

            (listener.app as App).run {
                // activeCount goes up on both the foreground and the background transition. The
                // value after this increment is the one handed to syncClockTime.
                val count = counters.activeCount.incrementAndGet()

                if (AppSettings.isLoggedIn()) {
                    ActivityStack.getInstance()
                    // Any exception while reading the last stack element gives null, which skips
                    // the sync.
                    val topActivity: Activity? = try {
                        ActivityStack.activityStack.lastElement() as Activity?
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (topActivity != null && !topActivity.isFinishing && !topActivity.isDestroyed) {
                        // Only these three course screens qualify, and the cast below expects each
                        // of them to be a BaseCourseActivity.
                        if (topActivity is CourseActivity || topActivity is ReviewCourseActivity || topActivity is ECNUCourseActivity) {
                            if ((topActivity as BaseCourseActivity).isPaused) {
                                val result: () -> Unit = { syncClockTime(count, topActivity) }
                                // The progress request is given the syncClockTime lambda, wrapped
                                // in a TaggedCallBack with tag 2.
                                ClockApi.getClockProgress(TaggedCallBack(result, 2))
                            }
                        }
                    }

                }
            }

        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

}
