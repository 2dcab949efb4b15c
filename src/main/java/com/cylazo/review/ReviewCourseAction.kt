/*
 * Runs one review-page action each time it is invoked, chosen by the code given at construction.
 * Codes 0 and 1 both clear allMastered. Code 2 returns the lesson id read from the intent. Any
 * other code hides the title page with an exit animation and advances to the next item. Every code
 * except 2 returns Unit.
 */
package com.cylazo.review

import android.view.animation.AnimationUtils
import com.cylazo.R
import ui.ViewUtils

/**
 * 复习课程操作处理器
 *
 * 根据传入的 action 参数执行对应的逻辑：
 * 重置全部掌握标记、读取课程 lid、隐藏标题页并进入下一题。
 */
class ReviewCourseAction(
    /** 宿主 Activity，用于访问复习页面上下文 */
    val activity: ReviewCourseActivity,
    /** 操作类型：0、1-重置全部掌握标记，2-读取课程 lid，其他-隐藏标题页 */
    val action: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (action) {
            0 -> {
                // 重置全部掌握标记
                activity.allMastered = false
            }
            1 -> {
                // 重置全部掌握标记
                activity.allMastered = false
            }
            2 -> {
                // 返回课程 lid
                return ViewUtils.getIntentString(activity.intent, "lid")
            }
            else -> {
                // 隐藏标题遮罩层并进入下一题
                ViewUtils.hideView(activity.binding.titlePageLayout)
                activity.binding.titlePageLayout.animation =
                    AnimationUtils.loadAnimation(activity, R.anim.page_title_out)
                activity.goNext()
            }
        }
        return Unit
    }
}
