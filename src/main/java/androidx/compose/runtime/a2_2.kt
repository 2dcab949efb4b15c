/*
 * Packs five unrelated callbacks into one Function1, with the kind code in a picking the branch
 * and the captured values c, d and b feeding it. Kind 1 posts a lesson notification for a paused
 * course screen that is still on top of the activity stack. Kind 2 uploads a study record when a
 * config's combo count matches b. Kind 3 resizes guide-screen views by an animation progress, and
 * kind 4 passes a loaded AI config to QAnswerListView. Any other kind caches and shows gift pages.
 * The constructor used fixes the kind, and each branch casts c, d and p1 to the types that kind
 * expects.
 */
package androidx.compose.runtime

import android.app.Activity
import android.view.KeyEvent
import android.widget.LinearLayout
import app.config.LessonNotificationManager
import app.config.StudyRecordManager
import stack.ActivityStack
import com.cylazo.base.App
import com.cylazo.course.BaseCourseActivity
import com.cylazo.course.CourseActivity
import com.cylazo.ecnu.ECNUCourseActivity
import com.cylazo.guide.GuideUserInfoActivity
import com.cylazo.me.vip.view.GiftView
import com.cylazo.model.AiConfig
import com.cylazo.model.UserAppConfig
import com.cylazo.model.UserClockBean
import com.cylazo.review.ReviewCourseActivity
import com.cylazo.talk.view.QAnswerListView

class a2_2 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (a) {
            1 -> {
                val app = c as App
                val h = app.lazyPreferences
                val activity = d as Activity
                val bean = p1 as UserClockBean?
                val currentTaskId = app.taskRunner.isCurrent(b)
                if (!currentTaskId) {
                    return Unit
                }
                var lastElement: Activity? = null
                ActivityStack.getInstance()
                try {
                    // If reading the last element throws, the trace is printed and lastElement
                    // stays null, so the identity check below returns early.
                    lastElement = ActivityStack.activities.lastElement() as Activity?
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (lastElement !== activity) {
                    return Unit
                }
                val courseActivity = activity as BaseCourseActivity
                // The notification is posted only while the screen is paused and not finishing or
                // destroyed.
                if (!courseActivity.isPaused) {
                    return Unit
                }
                if (courseActivity.isFinishing || courseActivity.isDestroyed) {
                    return Unit
                }
                val courseType = bean?.finished
                // A finished flag of 1 suppresses the notification, but a null bean or a null flag
                // does not.
                if (bean != null && courseType != null && courseType == 1) {
                    return Unit
                }
                // Each course screen class maps to its own notification id of 1, 2 or 3, and any
                // other BaseCourseActivity gets none.
                when (courseActivity) {
                    is CourseActivity ->
                        (h.value as LessonNotificationManager).showNotification(1)

                    is ReviewCourseActivity ->
                        (h.value as LessonNotificationManager).showNotification(2)

                    is ECNUCourseActivity ->
                        (h.value as LessonNotificationManager).showNotification(3)
                }
                return Unit
            }
            2 -> {
                val source = c as String
                val type = d as String
                val bean = p1 as UserAppConfig?
                if (bean != null) {
                    val questComboNum = bean.quest_combo_num
                    // Example: with b = 5, a config whose quest_combo_num is 5 triggers one upload
                    // with d as targetId, while a null config or any other count uploads nothing.
                    if (questComboNum != null && questComboNum == b) {
                        StudyRecordManager.uploadRecord(
                            source, "1", targetId = type
                        )
                    }
                }
                return Unit
            }
            3 -> {
                val activity = c as GuideUserInfoActivity
                val layoutParams = d as LinearLayout.LayoutParams
                val progress = p1 as Float
                // Example: with size 200, shrink 80 and progress 0.5, the result is 200 - 40 =
                // 160, and progress 1 gives 120.
                val startSize =
                    activity.aiAnimationSize.value.toInt() - (activity.aiAnimationShrink.value * progress).toInt()
                val animParams =
                    activity.binding().guideAiAnimationView.layoutParams
                if (animParams != null) {
                    animParams.height = startSize
                    animParams.width = startSize
                }
                // Width and top margin fall linearly to zero as progress goes from 0 to 1, so with
                // b = 300 and progress 0.5 the width becomes 150.
                val horizontalParams = 1.0f - progress
                layoutParams.width = (b * horizontalParams).toInt()
                val titleParams =
                    activity.binding().guideAiLayout.layoutParams as? LinearLayout.LayoutParams
                titleParams?.topMargin =
                    (activity.aiLayoutMargin.value * horizontalParams).toInt()
                // Requests a layout pass so that the changed params take effect.
                activity.binding().guideAiLayout.requestLayout()
                return Unit
            }
            4 -> {
                val view = c as QAnswerListView
                val source = d as String
                val digitalPkNum = p1 as AiConfig?
                return QAnswerListView.onAiConfigLoaded(view, source, b, digitalPkNum)
            }
            else -> {
                val giftView = c as GiftView
                val it = d as String
                val giftList = p1 as ArrayList<com.cylazo.model.TalkGift>?
                val cacheAll = GiftView.DEFAULT_STATE
                // Only a non-empty list is cached under key d, but a null or empty list is still
                // passed to showGiftPages.
                if (!giftList.isNullOrEmpty()) {
                    giftView.giftCache[it] = giftList
                }
                giftView.showGiftPages(b, it, giftList)
                return Unit
            }
        }
    }

    val c: Any
    val d: Any
    val a: Int
    val b: Int

    /**
     * Always builds kind 2, storing count as the combo number that is compared in invoke.
     */
    constructor(count: Int, primary: String, secondary: String) {
        this.a = 2
        this.b = count
        this.c = primary
        this.d = secondary
    }

    /**
     * The kind value selects which branch invoke runs.
     */
    constructor(primary: Any, count: Int, secondary: Any, kind: Int) {
        a = kind
        this.c = primary
        this.b = count
        this.d = secondary
    }

    /**
     * Same as the one above, but c must be a KeyEvent.Callback, which both Activity and View
     * implement.
     */
    constructor(primary: KeyEvent.Callback, secondary: Any, count: Int, kind: Int) {
        a = kind
        this.c = primary
        this.d = secondary
        this.b = count
    }

}
