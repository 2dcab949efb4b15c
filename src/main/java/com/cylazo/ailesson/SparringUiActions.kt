/*
 * Runs one fixed UI action on the sparring chat activity, chosen by the branch given at
 * construction. The actions are two record-state changes, swapping the right tips icon, fading in
 * the bottom views, and refreshing state for any other branch.
 */
package com.cylazo.ailesson

import com.cylazo.R
import com.cylazo.sparring.SparringChatActivity
import anim.fadeIn

/**
 * 统一的 UI 操作回调。
 * branches:
 *  label 0: setRecordState(24, 4)
 *  label 1: setRecordState(25, 0, true)
 *  label 2: iconRightTipsView.setImageResource(R.mipmap.icon_task_n)
 *  label 3: fadeIn(bottomViewsLayout)
 *  label 4: (fallback) activity.refreshState()
 */
class SparringUiActions(
    val activity: SparringChatActivity,
    val branch: Int
) : () -> Unit {
    override fun invoke() {
        when (branch) {
            0 -> {
                activity.setRecordState(24, 4)
            }
            1 -> {
                activity.setRecordState(25, 0, true)
            }
            2 -> {
                activity.getBinding().iconRightTipsView.setImageResource(R.mipmap.icon_task_n)
            }
            3 -> {
                fadeIn(activity.getBinding().bottomViewsLayout)
            }
            else -> {
                // Any branch value outside 0 to 3, including negative ones, lands here.
                activity.refreshState()
            }
        }
    }
}
