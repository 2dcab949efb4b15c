/*
 * Runs one of four deferred steps for PinyinActivity, and kind chooses which step. Kind 0 builds
 * the exercise view for the current item, attaches it to the main layout and writes templateView
 * and startTime back to the activity. Kind 1 hides the title page with an exit animation, kind 2
 * reads the "id" intent extra, and any other kind clears isLoading. Kind 0 reads activity state
 * such as test mode, currentIndex, startItem and actionView. When it ends up with no view it
 * clears isLoading and calls refreshPage, so the page is rebuilt instead of waiting.
 */
package com.cylazo.course.pinyin

import android.view.View
import android.view.animation.AnimationUtils
import com.cylazo.R
import com.cylazo.course.template.ExerciseTemplateFactory
import com.cylazo.course.template.ExerciseTemplateView
import com.cylazo.course.template.LayoutPinyinListFormat
import com.cylazo.course.template.PinyinCardView
import com.cylazo.course.template.PinyinGridTemplate
import com.cylazo.course.template.PinyinIntroTemplate
import com.cylazo.course.template.PinyinListView
import com.cylazo.ext.logMessage
import com.cylazo.ext.logText
import ui.ViewUtils

// One action class for several deferred steps of PinyinActivity; [kind] selects the step.
class PinyinDeferredAction(
    val activity: PinyinActivity,
    val kind: Int
) : () -> Any? {
    /**
     * Every kind returns Unit except kind 2, which returns the value read from the intent, so a
     * caller that needs the id must use kind 2.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // In test mode the view always comes from the test model's exercise at
                // currentIndex, with the action panel and top bar hidden. A null test model or
                // exercise list passes null as the exercise.
                val templateView: ExerciseTemplateView<*>? = if (activity.isTestMode) {
                    ViewUtils.hide(activity.binding.actionPanel.root)
                    ViewUtils.hide(activity.binding.actionTopLayout)
                    // Test mode passes the fixed tag "test" and a last argument of 1, where the
                    // exercise branch below passes done instead.
                    ExerciseTemplateFactory.createTemplateWithDefaults(
                        activity,
                        activity.localFileDir,
                        null,
                        activity.pinYinTestModel?.exercises?.get(activity.currentIndex),
                        "test",
                        activity.actionView,
                        activity.currentIndex,
                        null,
                        1
                    )
                } else {
                    ViewUtils.show(activity.binding.actionPanel.root)
                    ViewUtils.show(activity.binding.actionTopLayout)
                    // 1 while the timer is visible, otherwise 2
                    val done = if (activity.binding.actionTimerView.visibility == View.VISIBLE) 1 else 2
                    // These locals are read once so every branch below uses the same start item,
                    // action view and panel.
                    val localPath = activity.localFileDir
                    val t = activity.startItem
                    val actionView = activity.actionView
                    val actionPanel = activity.binding.actionPanel
                    // With no start item the view is null, which leads to the clear-loading and
                    // refresh path further down.
                    if (t != null) {
                        ExerciseTemplateFactory.logMessage("createPinyin type:${t.type}")
                        // Each recognised type returns a view. Unknown types hide the container
                        // and the panel, log the type and return null.
                        when (t.type) {
                            "pinyin" -> {
                                // For plain "pinyin" items the container and icon are shown and
                                // the timer is hidden before the card is built, and each optional
                                // view is skipped when it is null.
                                val layout = actionView.containerLayout
                                if (layout != null) {
                                    ViewUtils.show(layout)
                                }
                                val iconView = actionView.imageView
                                if (iconView != null) {
                                    ViewUtils.show(iconView)
                                }
                                val timerView = actionView.timerView
                                if (timerView != null) {
                                    ViewUtils.hide(timerView)
                                }
                                ViewUtils.show(actionPanel.root)
                                PinyinCardView(activity, localPath, t, actionView, actionPanel)
                            }
                            "pycomb" -> {
                                ExerciseTemplateFactory.logMessage("createPinyin layout:${t.target_pycomb?.layout}")
                                ViewUtils.show(actionPanel.root)
                                // The layout string chooses the template. Exactly "list" gives
                                // PinyinListView, a "list:" prefix gives LayoutPinyinListFormat
                                // and a "grid:" prefix gives PinyinGridTemplate, so "grid:3"
                                // builds a grid. A null layout becomes the text "null" through
                                // toString, which matches no prefix, so it falls to the
                                // no-template branch.
                                if (t.target_pycomb?.layout == "list") {
                                    actionView.reset()
                                    PinyinListView(activity, localPath, t)
                                } else if (t.target_pycomb?.layout.toString().startsWith("list:")) {
                                    actionView.reset()
                                    LayoutPinyinListFormat(activity, localPath, t)
                                } else if (t.target_pycomb?.layout.toString().startsWith("grid:")) {
                                    actionView.reset()
                                    PinyinGridTemplate(activity, localPath, t)
                                } else {
                                    val layout = actionView.containerLayout
                                    if (layout != null) {
                                        ViewUtils.hide(layout)
                                    }
                                    ViewUtils.hide(actionPanel.root)
                                    ExerciseTemplateFactory.logText("no template pycomb-" + t.target_pycomb?.layout)
                                    null
                                }
                            }
                            "pyintro" -> {
                                actionView.reset()
                                ViewUtils.show(actionPanel.root)
                                PinyinIntroTemplate(activity, localPath, t)
                            }
                            "exercise" -> {
                                // Exercise items use the generic exercise template, so the pinyin
                                // container and panel are hidden first. This branch passes
                                // t.target_exercise and the done value computed above.
                                val layout = actionView.containerLayout
                                if (layout != null) {
                                    ViewUtils.hide(layout)
                                }
                                ViewUtils.hide(actionPanel.root)
                                ExerciseTemplateFactory.createTemplateWithDefaults(
                                    activity,
                                    localPath,
                                    null,
                                    t.target_exercise,
                                    "",
                                    actionView,
                                    activity.currentIndex,
                                    null,
                                    done
                                )
                            }
                            else -> {
                                val layout = actionView.containerLayout
                                if (layout != null) {
                                    ViewUtils.hide(layout)
                                }
                                ViewUtils.hide(actionPanel.root)
                                ExerciseTemplateFactory.logText("no template " + t.type)
                                null
                            }
                        }
                    } else {
                        null
                    }
                }
                // The result is stored even when it is null, so the activity's templateView always
                // reflects the latest build.
                activity.templateView = templateView
                ViewUtils.show(activity.binding.mainContent)
                // startTime is reset on every build, including builds that produce no view.
                activity.startTime = System.currentTimeMillis()
                if (templateView != null) {
                    // The view is added to mainLayout only when it is non-null, while mainContent
                    // is shown in both cases.
                    activity.binding.mainLayout.addView(templateView)
                } else {
                    activity.logMessage("templateView == null type:${activity.startItem?.type}")
                    // Without a view, loading is cleared and the page is refreshed, so the
                    // activity is not left in the loading state.
                    activity.isLoading = false
                    activity.refreshPage()
                }
                Unit
            }
            1 -> {
                ViewUtils.hide(activity.binding.titlePageLayout)
                // The exit animation is loaded from page_title_out and assigned to the title
                // layout after the layout is hidden.
                activity.binding.titlePageLayout.animation =
                    AnimationUtils.loadAnimation(activity, R.anim.page_title_out)
                Unit
            }
            2 -> {
                ViewUtils.readString(activity.intent, "id")
            }
            else -> {
                // Any kind other than 0, 1 or 2 only clears the loading flag.
                activity.isLoading = false
                Unit
            }
        }
    }
}
