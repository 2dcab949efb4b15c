/*
 * A click handler whose behaviour is fixed by the action code. Code 0 moves straight to the next
 * item. Codes 1 and 2 report a right or a wrong answer for the current exercise and then move on.
 * Any other code slides the grammar panel out if it is showing, then moves on. Results are posted
 * as events: exercises with the pdt template use ResultPDTEvent, and other exercises use
 * ResultEvent.
 */
package com.cylazo.review

import android.view.View
import android.view.animation.AnimationUtils
import com.jalvemex.library.R
import com.cylazo.event.ResultEvent
import com.cylazo.event.ResultPDTEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.postEvent
import ui.ViewUtils

/**
 * 复习课程点击监听器
 *
 * 处理复习课程页面中的点击事件，包括进入下一题、
 * 提交正确或错误的答题结果等交互行为。
 */
class ReviewCourseClickListener(
    /** 宿主 Activity */
    val activity: ReviewCourseActivity,
    /** 操作类型标识 */
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // 直接进入下一题
                activity.goNext()
            }
            1 -> {
                // 回答正确
                if (activity.currentEntity?.entity_type == "exercise") {
                    // A missing template becomes empty text and takes the ResultEvent branch; the
                    // dwtk template posts nothing and only shows a toast.
                    when (activity.currentEntity?.exercise_entity?.type?.template ?: "") {
                        "pdt" -> activity.postEvent(ResultPDTEvent(Result.Yes, 1, 0))
                        "dwtk" -> ViewUtils.showToast(activity, "不支持的类型")
                        else -> activity.postEvent(ResultEvent(Result.Yes, 0.0, CoinType.Test, "", true, null))
                    }
                }
                // dwtk 题型不进入下一题
                if (activity.currentEntity?.exercise_entity?.type?.template ?: "" != "dwtk") {
                    // Every entity moves on except one whose template is dwtk. Entities that are
                    // not exercises also move on, without posting any event.
                    activity.goNext()
                }
            }
            2 -> {
                // 回答错误
                if (activity.currentEntity?.entity_type == "exercise") {
                    when (activity.currentEntity?.exercise_entity?.type?.template ?: "") {
                        "pdt" -> activity.postEvent(ResultPDTEvent(Result.No, 0, 1))
                        "dwtk" -> ViewUtils.showToast(activity, "不支持的类型")
                        else -> activity.postEvent(ResultEvent(Result.No, 0.0, CoinType.Test, "", true, null))
                    }
                }
                // dwtk 题型不进入下一题
                if (activity.currentEntity?.exercise_entity?.type?.template ?: "" != "dwtk") {
                    activity.goNext()
                }
            }
            else -> {
                // 收起语法面板并进入下一题
                val grammarLayout = activity.binding.grammarLayout
                // The animation is set before hiding so the panel slides out. goNext runs whether
                // or not the panel was visible.
                if (grammarLayout.visibility == View.VISIBLE) {
                    grammarLayout.animation =
                        AnimationUtils.loadAnimation(grammarLayout.context, R.anim.bottom_out)
                    ViewUtils.hideView(grammarLayout)
                }
                activity.goNext()
            }
        }
    }
}
