/*
 * Runs one of three guide steps when called, chosen by the integer type given at construction, on
 * the activity it holds. Type 0 reveals the plan page of a GuideLevelActivity and fills it in a
 * coroutine. Type 1 opens a page through PlusUtil from GuideLoadingActivity. Any other type tells
 * a WelcomeActivity to go on. Each branch casts target, so the type must match the activity's real
 * class or a ClassCastException is thrown.
 */
package com.cylazo.guide

import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import com.cylazo.R
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.me.vip.util.PlusUtil
import kotlinx.coroutines.launch
import ui.ViewUtils

class GuideActionTask : () -> Unit {

    private var target: CylaZoBaseActivity
    private var type: Int

    constructor(target: CylaZoBaseActivity, type: Int) {
        this.target = target
        this.type = type
    }

    override fun invoke() {
        when(type) {
            0 -> {
                val activity = target as GuideLevelActivity
                val plans = activity.planList
                activity.binding.pageTitleMessage.text = activity.getString(R.string.target_msg_plan)
                activity.binding.pageTitleMessageLayout.animation = AnimationUtils.loadAnimation(activity, R.anim.bottom_alpha_in)
                ViewUtils.show(activity.binding.pageTitleMessageLayout)
                ViewUtils.show(activity.binding.planLayout)
                activity.lifecycleScope.launch {
                    activity.setPlan1(plans)
                }
                // Swipe-back is turned off once the plan page is showing.
                activity.isSwipeBackEnabled = false
            }
            1 -> {
                val activity = target as GuideLoadingActivity
                val args = Bundle()
                args.putBoolean("isGuide", true)
                args.putString("from", "生成学习计划页面")
                // PlusUtil's result is forwarded to a type-2 GuideClickAction, which treats it as
                // the class to open next and reuses the same args bundle.
                PlusUtil.openActivity(args, activity) { GuideClickAction(2, activity, args).invoke(it) }
            }
            else -> {
                val activity = target as WelcomeActivity
                activity.goNext()
            }
        }
    }

}
