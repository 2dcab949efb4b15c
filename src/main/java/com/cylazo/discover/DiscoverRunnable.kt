/*
 * Builds and adjusts views from measured sizes and positions, with kind choosing the screen. Kind
 * 0 fills the AI lesson unit screen's horizontal row with one inflated item per collection entry,
 * setting its click handling, icon, title, badges and rounded background. When enabled is false,
 * kind 0 also posts a further layout task with the created items. Kind 1 scrolls the study screen
 * toward the given item and then marks that item active. target and payload are cast without
 * checks, so they must match kind.
 */
package com.cylazo.discover

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.binding2.LessonUnitItemAiBinding
import com.cylazo.base.App
import com.cylazo.discover.view.StudyItemView
import com.cylazo.model.DiscoverLessonView
import ui.ViewUtils
import util.DensityUtils
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

// Deferred UI work; [kind] selects which screen the action belongs to.
class DiscoverRunnable(
    val target: Any,
    val payload: Any,
    val enabled: Boolean,
    val locked: Boolean,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as DiscoverAILessonUnitActivity
                val day = payload as DiscoverLessonView
                // The content row is made at least as wide as the scroll view's measured width, so
                // a few items still span the visible area; measuredWidth is only meaningful after
                // a layout pass.
                activity.binding.contentLayout.minimumWidth = activity.binding.horizontalScrollView.measuredWidth
                val itemViews = ArrayList<LessonUnitItemAiBinding>()
                day.collections?.forEach {
                    val contentLayout = activity.binding.contentLayout
                    // The item is inflated against the row with attachToRoot false, which gives it
                    // the row's layout params; it is then added explicitly.
                    val v =
                        LessonUnitItemAiBinding.inflate(
                            LayoutInflater.from(contentLayout.context),
                            contentLayout,
                            false
                        )
                    contentLayout.addView(v.root)
                    // With enabled set, each item gets weight 1 and a centred icon and title, so
                    // the items share the row width equally. Otherwise they keep their inflated
                    // sizes.
                    if (enabled) {
                        (v.root.layoutParams as? LinearLayout.LayoutParams)?.weight = 1f
                        (v.itemBoxView.layoutParams as? FrameLayout.LayoutParams)?.width =
                            FrameLayout.LayoutParams.MATCH_PARENT
                        (v.iconView.layoutParams as? LinearLayout.LayoutParams)?.apply {
                            marginEnd = 0
                            gravity = Gravity.CENTER_HORIZONTAL
                        }
                        (v.unitItemTitleView.layoutParams as? LinearLayout.LayoutParams)?.gravity =
                            Gravity.CENTER_HORIZONTAL
                    }
                    // Each item reuses DiscoverClickListener with action 0 and passes the whole
                    // day as source, so the click can read the day's role.
                    v.root.setOnClickListener(
                        DiscoverClickListener(
                            it,
                            0,
                            day,
                            activity
                        )
                    )
                    v.iconView.setIcon(it.type, it.icon)
                    v.unitItemTitleView.text = it.title ?: ""
                    // When locked is true or the item is free, only the finished mark can show.
                    // Otherwise strategy 0 shows only unitItemChaoView. Strategy 2 shows the
                    // finished mark when finished is 1, and otherwise the experience badge. Any
                    // other strategy, including null, shows only the finished mark when finished
                    // is 1.
                    if (locked || it.isFree()) {
                        ViewUtils.gone(v.unitItemChaoView)
                        ViewUtils.gone(v.unitItemExperienceView)
                        ViewUtils.visibleIf(v.unitItemFinishedView, it.finished == 1)
                    } else {
                        when (it.strategy) {
                            0 -> {
                                ViewUtils.visible(v.unitItemChaoView)
                                ViewUtils.gone(v.unitItemExperienceView)
                                ViewUtils.gone(v.unitItemFinishedView)
                            }

                            2 -> {
                                ViewUtils.gone(v.unitItemChaoView)
                                if (it.finished == 1) {
                                    ViewUtils.visible(v.unitItemFinishedView)
                                    ViewUtils.gone(v.unitItemExperienceView)
                                } else {
                                    ViewUtils.gone(v.unitItemFinishedView)
                                    ViewUtils.visible(v.unitItemExperienceView)
                                    // The 4 dp corner radius is converted to pixels for the
                                    // current density before the tinted background is applied.
                                    val radius = DensityUtils.dp2px(activity, 4)
                                    val drawable = com.huawei.hms.adapter.PrefsHelper.createDrawable("#1A19B0F8", "color")
                                    com.huawei.hms.adapter.PrefsHelper.setRoundBackground(
                                        "#1A19B0F8",
                                        drawable,
                                        radius,
                                        v.unitItemExperienceView,
                                        drawable
                                    )
                                }
                            }

                            else -> {
                                ViewUtils.gone(v.unitItemChaoView)
                                ViewUtils.gone(v.unitItemExperienceView)
                                ViewUtils.visibleIf(v.unitItemFinishedView, it.finished == 1)
                            }
                        }
                    }
                    // The item background colour follows dark mode and uses a 15 dp corner radius.
                    val color = if (activity.isDarkMode) "#303132" else "#FFFFFF"
                    val radius = DensityUtils.dp2px(activity, 15)
                    val drawable = com.huawei.hms.adapter.PrefsHelper.createDrawable(color, "color")
                    com.huawei.hms.adapter.PrefsHelper.setRoundBackground(color, drawable, radius, v.itemBoxView, drawable)
                    itemViews.add(v)
                }
                // itemViews holds every created binding for the posted task. Posting to
                // contentLayout queues that task behind work already waiting on the UI thread,
                // such as the layout of the newly added items.
                if (!enabled) {
                    activity.binding.contentLayout.post(DiscoverLayoutTask(itemViews, 0))
                }
            }

            1 -> {
                val activity = target as DiscoverStudyActivity
                val item = payload as StudyItemView
                // At the last study item or beyond, the view scrolls to Int.MAX_VALUE, which the
                // scroll view limits to its bottom; an empty list also takes this branch.
                // Otherwise it scrolls so the item sits a sixth of the screen height below the
                // top. For example, an item at y 1200 on an 1800-pixel screen scrolls to 900.
                if (activity.currentIndex >= activity.studyItemViews.size - 1) {
                    activity.binding.scrollView.smoothScrollTo(
                        0,
                        Int.MAX_VALUE,
                        800
                    )
                } else {
                    val x = item.y.toInt() - App.screenHeight / 6
                    activity.binding.scrollView.smoothScrollTo(
                        0,
                        x,
                        800
                    )
                }
                // The item is activated while the animated scroll is still running; the third
                // argument is true only when the screen's isVisibility flag is set and locked is
                // false.
                item.setActive(true, enabled, activity.isVisibility && !locked)
            }

        }
    }
}
