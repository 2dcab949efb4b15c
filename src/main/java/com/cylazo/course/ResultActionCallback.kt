/*
 * Maps an action number to one step of the result screen's flow, run when a caller invokes it as a
 * () -> Any callback. Most actions call a single method on ResultActivity. Action 2 chooses
 * between an AI lesson popup, the AI lesson itself and the next study step. Actions 6 and 9 close
 * the screen and, outside review, reopen StartActivity. Action 6 can hand off to action 9 through
 * showFadeIn. Every numbered action returns Unit, and only unknown numbers return a string.
 */
package com.cylazo.course

import android.view.View
import android.view.animation.AnimationUtils
import com.jalvemex.library.R
import com.cylazo.ailesson.AiLessonStartActivity
import app.config.LessonHelper
import ui.ViewUtils
import stack.ActivityStack
import com.cylazo.util.AliyunLogger
import com.cylazo.ext.toJson2

class ResultActionCallback(
    private val activity: ResultActivity,
    private val actionType: Int
) : () -> Any {

    override fun invoke(): Any {
        when (actionType) {
            0 -> {
                activity.complete(true)
            }
            1 -> {
                activity.loadResult()
            }
            2 -> {
                activity.apply {
                    // aiId is read before the checks and is the id used to open the AI lesson in
                    // both branches.
                    val aiId = LessonHelper.findAiItemId()
                    val data = LessonHelper.fadeInData?.toJson2() ?: "null"
                    AliyunLogger.logDebug("studyFadeIn", "showAiPage $data")
                    val shouldShow = LessonHelper.shouldShowStudyFadeIn()
                    val id = if (shouldShow) LessonHelper.findAiItemId() else null
                    // The popup shows only when the fade-in applies, an AI item id exists and
                    // show_ai_page equals "1". Otherwise the code falls through to the same
                    // open-or-continue choice used when there is no popup.
                    if (shouldShow && !id.isNullOrEmpty() && LessonHelper.fadeInData?.show_ai_page == "1") {
                        val noView = LessonHelper.fadeInData?.show_not_recommend == "1"
                        activity.viewBinding().aiLessonPopView.binding?.aiLessonNoRecommendView?.let {
                            ViewUtils.setVisible(it, noView)
                        }
                        // The enter animation is attached only when the popup is not already
                        // visible, so a repeat call does not replay it. The button listener is set
                        // again on every call.
                        if (activity.viewBinding().aiLessonPopView.visibility != View.VISIBLE) {
                            activity.viewBinding().aiLessonPopView.animation =
                                AnimationUtils.loadAnimation(activity.viewBinding().aiLessonPopView.context, R.anim.bottom_enter)
                            ViewUtils.show(activity.viewBinding().aiLessonPopView)
                        }
                        activity.viewBinding().aiLessonPopView.setBtnClickListener {
                            ViewUtils.startWithExtra(activity, "id", aiId.toString(), AiLessonStartActivity::class.java)
                            activity.finish()
                        }
                    } else {
                        if (aiId == null || aiId.isEmpty()) {
                            // With no AI item id, the lesson's level, as text or null, is passed
                            // to continueStudyNext.
                            LessonHelper.continueStudyNext(activity, activity.lessonStart?.lesson?.level?.toString())
                        } else {
                            ViewUtils.startWithExtra(activity, "id", aiId.toString(), AiLessonStartActivity::class.java)
                            activity.finish()
                        }
                    }
                }
            }
            3 -> {
                activity.complete(true)
            }
            4 -> {
                activity.openPage("lesson_report")
            }
            5 -> {
                activity.viewBinding().studyTimeView.start()
            }
            6 -> {
                activity.apply {
                    ActivityStack.getInstance().finishActivity(StartActivity::class.java)
                    // A non-empty reviewFrom extra closes the screen straight away, with no
                    // fade-in and no reopening of StartActivity.
                    if (ViewUtils.stringExtra(intent, "reviewFrom").length > 0) {
                        finish()
                    } else if (LessonHelper.shouldShowStudyFadeIn()) {
                        // The fade-in receives action 9 as its follow-up. Action 9 does the
                        // UnitActivity and StartActivity steps after the fade-in.
                        showFadeIn(ResultActionCallback(activity, 9))
                    } else {
                        if (ViewUtils.stringExtra(intent, "reviewFrom").isEmpty()) {
                            ActivityStack.getInstance().finishActivity(UnitActivity::class.java)
                            ViewUtils.openActivity(activity, StartActivity::class.java, false)
                        }
                        finish()
                    }
                }
            }
            7 -> {
                activity.complete(true)
            }
            8 -> {
                activity.complete(true)
            }
            9 -> {
                activity.apply {
                    if (ViewUtils.stringExtra(intent, "reviewFrom").isEmpty()) {
                        ActivityStack.getInstance().finishActivity(UnitActivity::class.java)
                        ViewUtils.openActivity(activity, StartActivity::class.java, false)
                    }
                    finish()
                }
            }
            10 -> {
                ViewUtils.show(activity.viewBinding().nextOne)
            }
            else -> {
                // For unknown actions, the isReview extra picks "review" or "lessonReport". This
                // is the only case that returns a value other than Unit.
                return if (activity.intent.getBooleanExtra("isReview", false)) "review" else "lessonReport"
            }
        }
        return Unit
    }
}
