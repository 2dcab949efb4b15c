/*
 * Updates the action-plan screen from the value it is called with. Mode 0 casts the value to a
 * UserAppConfig and shows progress toward the study goal. Other modes cast it to a User and show
 * the coin count.
 */
package com.cylazo.me

import com.cylazo.R
import com.cylazo.course.view.RunningTextView
import com.cylazo.db.dbGetUserStudyTime
import com.cylazo.model.User
import com.cylazo.model.UserAppConfig

class PlanInvokeFunction(private val activity: ActionPlanActivity, private val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val config = value as UserAppConfig?
                val ds = (dbGetUserStudyTime() / 60)
                // time defaults to 60 * 30 when config or plan is missing. Both sides are divided
                // by 60 before the compare: with time 1800 and a stored study time of 1200, ds is
                // 20 and the message shows 10.
                val time = config?.plan?.time ?: 60 * 30
                if (ds >= (time / 60)) {
                    // Reaching the goal sets todayCheckCount to 1 and todayFinished to true on the
                    // activity.
                    activity.todayCheckCount = 1
                    activity.todayFinished = true
                    activity.binding().study30Message.text = activity.getString(R.string.action_plan_message_finish)
                } else {
                    // The remaining count uses the configured goal.
                    activity.binding().study30Message.text = String.format(activity.getString(R.string.study_history_msg_4), ((time / 60) - ds))
                }
            }
            else -> {
                val user = value as User
                activity.coinText = user.coin.toString()
                activity.binding().coinView.setTagString("x")
                val coinView: RunningTextView = activity.binding().coinView
                // Current and target get the same coin count, so there is no gap between them.
                coinView.currentValue = user.coin
                coinView.targetValue = user.coin
                activity.binding().coinView.text = "x${user.coin}"
            }
        }
    }
}
