/*
 * Produces a value or runs a side effect, chosen by index. target is cast to the type that index
 * expects, so pairing an index with the wrong target throws ClassCastException. Index 0, index 1
 * and the default each read a string extra ("type_id" or "task_id"). Index 2 returns a pixel size.
 * Indexes 3 to 5 perform actions and return Unit.
 */
package com.cylazo.task

import android.os.Bundle
import stack.ActivityStack
import app.ui3.getStringExtraOrEmpty as getIntentExtra
import ui.hide
import ui.openActivity as startActivityForResult
import util.DensityUtils

/**
 * Function0 简化归一：
 *   0     CardListActivity 的 type_id
 *   1     CardListLimitedActivity 的 type_id
 *   2     StarExchangeHistoryActivity 的 10dp 像素值
 *   3     关闭已打开的 CardDetailActivity，以 isLottery 重新打开并隐藏 cardLayout
 *   4     执行 CardActionFunction
 *   5     隐藏 TaskCenterActivity 的 timeItemView 与 timeItemIconView
 *   其他  TaskDetailActivity 的 task_id
 */
class TaskLazyProvider(
    val target: Any?,
    val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> (target as CardListActivity).intent.getIntentExtra("type_id")
            1 -> (target as CardListLimitedActivity).intent.getIntentExtra("type_id")
            2 -> DensityUtils.dpToPx(target as StarExchangeHistoryActivity, 10)
            3 -> {
                val activity = target as StarShopActivity
                // Any open CardDetailActivity is finished first, so only one is on the stack. It
                // is then reopened in lottery mode with request code 12.
                ActivityStack.getInstance().finishActivity(CardDetailActivity::class.java)
                val bundle = Bundle()
                bundle.putBoolean("isLottery", true)
                activity.startActivityForResult(CardDetailActivity::class.java, bundle, 12)
                activity.binding.cardLayout.hide()
                Unit
            }
            4 -> {
                val fn = target as CardActionFunction
                fn.invoke()
                Unit
            }
            5 -> {
                val activity = target as TaskCenterActivity
                activity.binding.timeItemView.hide()
                activity.binding.timeItemIconView.hide()
                Unit
            }
            else -> (target as TaskDetailActivity).intent.getIntentExtra("task_id")
        }
    }
}
