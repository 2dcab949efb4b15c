/*
 * Handles the button index a dialog reports, with the branch picked by the type given at
 * construction. Type 0 confirms or cancels a study-plan change in GuideLevelActivity; on confirm
 * it saves the plan on the user and syncs it. Type 1 moves GuideStartActivity on to one of two
 * guide pages, based on a stored ab_test value. Any other type answers a WelcomeActivity privacy
 * prompt: refusal exits the process, and acceptance saves consent.
 */
package com.cylazo.guide

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.Process
import android.view.animation.AnimationUtils
import stack.ActivityStack
import androidx.lifecycle.lifecycleScope
import com.jalvemex.library.R
import com.cylazo.api.GuideApi
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.LessonGuideActivity
import com.cylazo.main.util.LauncherIconUtil
import com.cylazo.main.util.UserSync
import com.cylazo.util.DialogResultCallback
import kotlinx.coroutines.launch
import ui.ViewUtils
import kotlin.system.exitProcess

class GuideDialogListener : DialogResultCallback {

    override fun onSelected(dialog: Dialog?, index: Int) {
        when(type) {
            0 -> {
                val activity = target as GuideLevelActivity
                // Index 0 is the confirm button; any other index is logged as a cancel.
                if (index == 0) {
                    with(activity.binding.ok) {
                        // The ok button is animated out only when visibilityOf returns 0, the
                        // value of View.VISIBLE, so a button that is already hidden is left alone.
                        if (com.huawei.hms.adapter.PrefsHelper.visibilityOf(this, "ok", this, "view") == 0) {
                            animation = AnimationUtils.loadAnimation(context, R.anim.bottom_out)
                            ViewUtils.gone(this)
                        }
                    }
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "studyRemind_modify_confirm")
                    // The chosen plan is set on the user before UserSync.update, so the saved user
                    // includes it.
                    activity.user?.action_plan = activity.actionPlan
                    LauncherIconUtil.configReady = true

                    // The choice is recorded only in the guide flow, and only when a plan key
                    // exists.
                    if (activity.isGuide && activity.actionPlanKey.isNotEmpty()) {
                        // 记录操作
                        GuideApi.recordGuide(
                            "choose_action_plan",
                            activity.actionPlanKey
                        )
                    }

                    UserSync.update(activity.user)

                    // Outside the guide the screen just closes. Inside it, the plan panel closes
                    // in a coroutine and pageState moves to 2.
                    if (!activity.isGuide) {
                        activity.finish()
                    } else {
                        activity.lifecycleScope.launch {
                            activity.closePlan()
                        }
                        activity.pageState = 2
                    }
                } else {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "studyRemind_modify_cancel")
                }
            }
            1 -> {
                val activity: Activity = target as GuideStartActivity
                if (index == 0) {
                    val args = Bundle()
                    // Extras from the incoming intent are copied so the next page receives the
                    // same arguments.
                    activity.intent.extras?.let {
                        args.putAll(it)
                    }
                    val p = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "ab_test", "")
                    // A null or missing ab_test value counts as empty, so only "A" leads to
                    // LessonGuideActivity and every other value leads to GuideLevelActivity.
                    if ((p ?: "") == "A") {
                        ViewUtils.openActivity(activity, LessonGuideActivity::class.java, args)
                    }else {
                        ViewUtils.openActivity(activity, GuideLevelActivity::class.java, args)
                    }
                    activity.finish()
                }
            }
            else -> {
                val activity = target as WelcomeActivity
                //0不同意 1,同意
                if (index == 0) {
                    dialog?.dismiss()
                    val stack = ActivityStack.getInstance()
                    // All activities are finished before the process is killed, and any exception
                    // thrown along the way is caught and ignored.
                    try {
                        stack.finishAll()
                        Process.killProcess(Process.myPid())
                        exitProcess(0)
                    }catch (e:Exception){
                    }
                } else if (index == 1) {
                    dialog?.dismiss()
                    // Consent is stored before onPrivacyAgreed runs, so the flag is already set
                    // when the next step starts.
                    com.huawei.hms.adapter.PrefsHelper.putBoolean(0, "CylaZo", "agreePrivacyUser", true)
                    activity.onPrivacyAgreed()
                }
            }
        }
    }

    /**
     * These fields are declared after onSelected, but the constructor sets them before any
     * callback can run.
     */
    private var target: CylaZoBaseActivity
    private var type: Int

    constructor(target: CylaZoBaseActivity, type: Int) {
        this.target = target
        this.type = type
    }

}
