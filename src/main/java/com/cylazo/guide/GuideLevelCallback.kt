/*
 * Handles three events of the level and study plan guide screen, chosen by type: a next-button
 * click (0), a loaded User (1), and confirming the reminder time (any other type). The click path
 * is a two-step flow driven by the activity's step field. Step 0 stores the target level, sets
 * step to 1 and opens the plan page after 500 ms. Step 1 stores the action plan, then either
 * finishes or, in the guide, closes the plan and moves to step 2. Each path writes the user held
 * on the activity, and the User path also requests basis data and refreshes the level and plan
 * views.
 */
package com.cylazo.guide

import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import com.cylazo.R
import com.cylazo.ai.adapter.AppDataHttpCallBack
import com.cylazo.api.ApiClient
import com.cylazo.api.GuideApi
import com.cylazo.main.util.LauncherIconUtil
import com.cylazo.main.util.UserSync
import com.cylazo.me.vip.util.VipActionFunction
import com.cylazo.model.User
import com.cylazo.util.AppSettings
import com.cylazo.util.DialogUtil
import ui.hide as gone

class GuideLevelCallback(private val activity: GuideLevelActivity, private val type: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val view = p1 as View
                activity.apply {
                    // Clicks are ignored once targetSaved is true; step 0 sets it, so a second tap
                    // during the 500 ms page change cannot save the level again.
                    if (targetSaved) return@apply
                    // Cancels updatingJob and removes the updating label that GuideLevelViewAction
                    // type 0 places over the target level, before either step runs.
                    updatingJob?.cancel()
                    updatingView?.let {
                        binding.guideLevelContentLayout.removeView(it)
                    }
                    when (step) {
                        0 -> {
                            val ok = binding.ok
                            // When visibilityOf reports 0 for the ok button, the button is slid
                            // out with bottom_out and hidden.
                            if (com.huawei.hms.adapter.PrefsHelper.visibilityOf(ok, "ok", ok, "view") == 0) {
                                ok.animation = AnimationUtils.loadAnimation(ok.context, com.jalvemex.library.R.anim.bottom_out)
                                ok.gone()
                            }
                            if (isGuide) {
                                androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "myTarget_click_next")
                                androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "newUserGuide_myTarget_click_next")
                                androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "studyPlan_newUserGuide")
                            } else {
                                androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "myTarget_savePlan")
                                androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "my_myTarget_click_next")
                                androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "studyPlan_my")
                            }
                            targetSaved = true
                            user?.target_level = targetLevel.toString()
                            // The chosen level is recorded before the clamp below, so recordGuide
                            // can receive a value lower than the level that is finally stored.
                            if (isGuide) {
                                GuideApi.recordGuide("choose_target_level", user?.target_level ?: "")
                            }
                            // Raises the target to the current level when it is lower. For
                            // example, targetLevel 2 with current_level "4" stores "4". A missing
                            // or non-numeric current_level compares as 1, and a null one stores
                            // "1".
                            if (targetLevel < (user?.current_level?.toIntOrNull() ?: 1)) {
                                user?.target_level = user?.current_level ?: "1"
                            }
                            UserSync.update(user)
                            step = 1
                            binding.pageLevel.animation = AnimationUtils.loadAnimation(this, R.anim.target_hint)
                            binding.pageLevel.gone()
                            // The plan page opens 500 ms later, after pageLevel has been given its
                            // target_hint animation and hidden.
                            binding.root.postDelayed({ showPlanPage() }, 500L)
                        }
                        1 -> {
                            if (isGuide) {
                                androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "newUserGuide_studyPlan_click_next")
                                androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "studyRemind_newUserGuide")
                            } else {
                                androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "my_studyPlan_click_next")
                                androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "studyRemind_my")
                            }
                            // An already stored plan that differs from the new one is not
                            // overwritten here. Instead a confirm dialog is shown and
                            // GuideDialogListener(activity, 0) handles the answer. A first or
                            // unchanged plan is saved directly.
                            if (!user?.action_plan.isNullOrEmpty() && user?.action_plan != actionPlan) {
                                DialogUtil.showOkDialog(
                                    this,
                                    getString(R.string.remind_dialog_title),
                                    getString(R.string.remind_dialog_content),
                                    GuideDialogListener(activity, 0)
                                )
                            } else {
                                val ok = binding.ok
                                if (com.huawei.hms.adapter.PrefsHelper.visibilityOf(ok, "ok", ok, "view") == 0) {
                                    ok.animation = AnimationUtils.loadAnimation(ok.context, com.jalvemex.library.R.anim.bottom_out)
                                    ok.gone()
                                }
                                user?.action_plan = actionPlan
                                LauncherIconUtil.configReady = true
                                // planTag is recorded only in the guide and only when it is
                                // non-empty.
                                if (isGuide && planTag.isNotEmpty()) {
                                    GuideApi.recordGuide("choose_action_plan", planTag)
                                }
                                UserSync.update(user)
                                // Outside the guide the screen closes once the plan is saved. In
                                // the guide it stays open and step becomes 2 after closePlan.
                                if (!isGuide) {
                                    finish()
                                } else {
                                    closePlan()
                                    step = 2
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                // Runs when user data arrives. Its stored levels seed the activity's level fields
                // before the level views are redrawn.
                val user = p1 as User
                activity.apply {
                    this.user = user
                    if (!TextUtils.isEmpty(user.target_level)) {
                        // Both fields start from the same stored target_level. An empty
                        // target_level leaves their previous values.
                        initialTargetLevel = user.target_level!!.toInt()
                        targetLevel = user.target_level!!.toInt()
                    }
                    if (!user.current_level.isNullOrEmpty()) {
                        // A current_level that is not a number falls back to 1.
                        currentLevel = user.current_level?.toIntOrNull() ?: 1
                    }
                    AppSettings.saveUserInfo(user) { VipActionFunction(17).invoke() }
                    updateLevelViews()
                    val back = GuideHttpCallback(activity, 0)
                    // Auth params are built, the path is set on the callback, and the map is
                    // signed and then logged before it is passed with getBasisData to
                    // subscribeObservable. The reminder request below uses the same order.
                    val map = ApiClient.buildAuthParams(true)
                    back.api = "/v4/basis/data"
                    ApiClient.signParams(map)
                    back.setParamsLog(map)
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getBasisData(map))
                    updatePlanViews()
                }
            }
            else -> {
                val view = p1 as View
                activity.apply {
                    // Hour and minute are joined with a colon as they stand, for example "7" and
                    // "30" give "7:30". The same string is stored under remindTimeV2 and sent as
                    // remind_time.
                    val time = "$remindHour:$remindMinute"
                    com.huawei.hms.adapter.PrefsHelper.putString(0, "CylaZo", "remindTimeV2", time)
                    val remindTime = "$remindHour:$remindMinute"
                    val back = AppDataHttpCallBack(27)
                    val map = ApiClient.buildAuthParams(true)
                    if (!remindTime.isNullOrEmpty()) {
                        map.put("remind_time", remindTime)
                    }
                    back.api = "/v1/remind/user/record"
                    ApiClient.signParams(map)
                    back.setParamsLog(map)
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().recordUserRemind(map))

                    // goNext runs straight after subscribeObservable returns, independent of the
                    // request's callback.
                    goNext()
                }
            }
        }
    }

}
