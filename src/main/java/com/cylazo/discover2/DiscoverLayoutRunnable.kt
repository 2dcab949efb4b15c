/*
 * Runs one of four delayed jobs on a lesson-detail or completion screen, chosen by mode. Mode 0
 * may post a Discover2AccessCancelledEvent and close the lesson screen. Modes 1 and the fallback
 * cap view widths to fixed dp columns for wide screens. Mode 2 scrolls the tab list to the current
 * collection index. Modes 0, 1 and 2 cast the activity to Discover2LessonDetailActivity and the
 * fallback casts it to Discover2CompleteActivity, so a mismatched pair throws ClassCastException.
 */
package com.cylazo.discover2

import android.view.Gravity
import android.widget.FrameLayout
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.character.CharacterHelper
import com.cylazo.event.Discover2AccessCancelledEvent
import org.greenrobot.eventbus.EventBus
import util.DensityUtils

/**
 * 按 [mode] 在对应页面上执行的延迟任务：
 * 0 满足条件时取消访问并关闭页面，1 与其它值调整宽屏布局，2 滚动到当前集合。
 */
class DiscoverLayoutRunnable(
    val activity: CylaZoBaseActivity,
    val mode: Int,
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val activity = activity as Discover2LessonDetailActivity
                // Every flag must line up: hint pending and shown, no success pending, not yet
                // handled, no trial, no collections, both stored integers not 1, and the screen
                // not already finishing.
                if (
                    activity.resumeHintPending &&
                    activity.resumeHintShown &&
                    !activity.successPending &&
                    !activity.resumeHintDone &&
                    !activity.trialEnabled &&
                    activity.collections.isEmpty() &&
                    PrefsHelper.getInt(0, 0, "CylaZo", "vip") != 1 &&
                    CharacterHelper.getPreferences(0, "is_chao", "key", "CylaZo").getInt("is_chao", 0) != 1 &&
                    !activity.isFinishing
                ) {
                    // The flag is set before posting and finishing, so a later mode 0 run on this
                    // activity fails the !resumeHintDone check and the event is not posted twice.
                    activity.resumeHintDone = true
                    EventBus.getDefault().post(
                        Discover2AccessCancelledEvent(activity.lessonId)
                    )
                    activity.finish()
                }
            }
            1 -> {
                val activity = activity as Discover2LessonDetailActivity
                // Before the first layout pass the root width is 0, so the display width stands in
                // for it.
                val screenWidth = activity.binding.rootLayout.width.takeIf { it > 0 } ?: activity.resources.displayMetrics.widthPixels
                // The column is the smaller of 834dp and the screen less 80dp of side space, never
                // under 1px. For example, if 834dp is 2085px, 80dp is 200px and the screen is
                // 1600px, this gives min(2085, 1400) = 1400.
                val detailTextColumnWidth = minOf(
                    DensityUtils.dpToPx(activity, 834),
                    (screenWidth - DensityUtils.dpToPx(activity, 80)).coerceAtLeast(1)
                )
                // Same rule with a 386dp cap, so the cover, title, intro and entity list get a
                // narrower column than the top bar and tabs.
                val coverColumnWidth = minOf(
                    DensityUtils.dpToPx(activity, 386),
                    (screenWidth - DensityUtils.dpToPx(activity, 80)).coerceAtLeast(1)
                )

                Discover2LessonDetailActivity.setCenteredFrameWidth(detailTextColumnWidth, activity.binding.topBarLayout)
                Discover2LessonDetailActivity.setCenteredFrameWidth(detailTextColumnWidth, activity.binding.tabRecyclerView)
                Discover2LessonDetailActivity.setCenteredFrameWidth(detailTextColumnWidth, activity.binding.tabBottomDividerView)
                Discover2LessonDetailActivity.setCenteredFrameWidth(coverColumnWidth, activity.binding.coverView)
                Discover2LessonDetailActivity.setCenteredFrameWidth(coverColumnWidth, activity.binding.titleView)
                Discover2LessonDetailActivity.setCenteredFrameWidth(coverColumnWidth, activity.binding.introView)
                Discover2LessonDetailActivity.setCenteredFrameWidth(coverColumnWidth, activity.binding.entityRecyclerView)

                // The bottom controls use the wide column with the 80 argument, while the
                // completion screen uses 48 for most views.
                Discover2LessonDetailActivity.setFrameWidth(activity.binding.bottomControlLayout, detailTextColumnWidth, 80)
                Discover2LessonDetailActivity.setFrameWidth(activity.binding.completeLessonView, detailTextColumnWidth, 80)

                // These fixed dp offsets stack the tabs, their divider and the entity list,
                // keeping each one below the one before it.
                activity.setTopMarginDp(58, activity.binding.tabRecyclerView)
                activity.setTopMarginDp(96, activity.binding.tabBottomDividerView)
                activity.setTopMarginDp(97, activity.binding.entityRecyclerView)
                // 封面高度固定为219dp，顶部间距137dp
                (activity.binding.coverView.layoutParams as? FrameLayout.LayoutParams)?.apply {
                    height = DensityUtils.dpToPx(activity, 219)
                    topMargin = DensityUtils.dpToPx(activity, 137)
                    // The params are assigned back so the view requests a new layout with the
                    // changed height and margin.
                    activity.binding.coverView.layoutParams = this
                }

                // Half the space left beside the wide column. With the numbers above this is (1600
                // - 1400) / 2 = 100px, so the bottom-end next view lines up with the column's
                // right edge. It is floored at 0 in case the column is wider than the screen.
                val horizontalInset = ((screenWidth - detailTextColumnWidth) / 2).coerceAtLeast(0)
                (activity.binding.nextView.layoutParams as? FrameLayout.LayoutParams)?.apply {
                    gravity = Gravity.BOTTOM or Gravity.END
                    rightMargin = horizontalInset
                    activity.binding.nextView.layoutParams = this
                }

            }
            2 -> {
                val activity = activity as Discover2LessonDetailActivity
                // Passes false with the stored collection index; the second argument's effect is
                // decided by scrollToTab.
                activity.scrollToTab(activity.collectionIndex, false)
            }
            else -> {
                val activity = activity as Discover2CompleteActivity
                // Uses the same width fallback and column rule as mode 1, with a 324dp cap for the
                // hero animation.
                val screenWidth = activity.binding.rootLayout.width.takeIf { it > 0 } ?: activity.resources.displayMetrics.widthPixels
                val titleWidth = minOf(
                    DensityUtils.dpToPx(activity, 834),
                    (screenWidth - DensityUtils.dpToPx(activity, 80)).coerceAtLeast(1)
                )
                val heroWidth = minOf(
                    DensityUtils.dpToPx(activity, 324),
                    (screenWidth - DensityUtils.dpToPx(activity, 80)).coerceAtLeast(1)
                )
                Discover2LessonDetailActivity.setFrameWidth(activity.binding.heroAnimationView, heroWidth, 48)
                Discover2LessonDetailActivity.setFrameWidth(activity.binding.titleView, titleWidth, 48)
                Discover2LessonDetailActivity.setFrameWidth(activity.binding.courseTitleView, titleWidth, 48)
                Discover2LessonDetailActivity.setFrameWidth(activity.binding.encourageView, titleWidth, 48)
                Discover2LessonDetailActivity.setFrameWidth(activity.binding.rewardLayout, titleWidth, 48)
                // The restart and continue buttons get 80 where the other views get 48.
                Discover2LessonDetailActivity.setFrameWidth(activity.binding.restartView, titleWidth, 80)
                Discover2LessonDetailActivity.setFrameWidth(activity.binding.continueView, titleWidth, 80)
            }
        }

    }
}
