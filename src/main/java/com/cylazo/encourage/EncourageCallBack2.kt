/*
 * Handles the encourage page's requests, with the behaviour chosen by type. A type 1 callback, the
 * default of the one-argument constructor, starts a type 0 treasure-view request when it ends.
 * Type 0 fills the activity's streak state and plays the streak animation, or toasts and finishes
 * the activity on error. Type 2 shows a share reward dialog for 2000 ms. The activity fields
 * encourageBean, listSize, continueDays, chaoIntro, nextGradeIndex and daysToNextGrade carry the
 * results to the screen.
 */
package com.cylazo.encourage

import android.app.Dialog
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.DialogShareSuccessBinding
import com.cylazo.R
import com.cylazo.ai.adapter.MultiClickListener
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.db.getTodayTimeString
import com.cylazo.ext.nextAction
import com.cylazo.model.ClockShieldRule
import com.cylazo.model.EncourageBean
import com.cylazo.util.DialogUtil
import kotlin.jvm.internal.Ref
import ui.ViewUtils
import util.DensityUtils

class EncourageCallBack2 : HttpCallBack<Any?> {

    val activity: EncourageMiddleActivity
    val type: Int

    constructor(activity: EncourageMiddleActivity, type: Int) : super(activity) {
        this.type = type
        this.activity = activity
    }

    /**
     * Unlike the other constructor, this one calls super() without the activity.
     */
    constructor(activity: EncourageMiddleActivity) : super() {
        type = 1
        this.activity = activity
    }

    override fun error(code: Int, msg: String) {
        when(type) {
            0 -> {
                ViewUtils.toast(activity, msg)
                activity.finish()
            }
            else -> {
                super.error(code, msg)
            }
        }
    }

    override fun success(data: Any?) {
        when(type) {
            0 -> {
                val bean = data as EncourageBean
                activity.encourageBean = bean
                bean.list?.let {
                    activity.listSize = it.size
                    // The shield badge appears only for a positive count, and the click listener
                    // gets a fresh, unset rule reference.
                    val shield = activity.encourageBean?.userClock?.shield ?: 0
                    if (shield > 0) {
                        ViewUtils.show(activity.middleBinding().clockShieldLayoutView)
                        activity.middleBinding().clockShieldNumView.text = "+$shield"
                        val shieldRule = Ref.ObjectRef<ClockShieldRule?>()
                        activity.middleBinding().clockShieldLayoutView.setOnClickListener(MultiClickListener(shieldRule, activity, shield, 15))
                    }
                    val continueDays = activity.encourageBean?.userClock?.continue_days ?: 0
                    activity.continueDays = continueDays

                    // todayIndex is the last item with today == 1. nextGradeIndex becomes the
                    // first index at or after today whose grade is null or nonzero, today
                    // included. It is set only while the activity still holds -1.
                    var todayIndex = -1
                    it.forEachIndexed { index, encourageListItemBean ->
                        if (encourageListItemBean.today == 1) {
                            activity.chaoIntro = encourageListItemBean.chao_intro
                            todayIndex = index
                        }
                        if ((encourageListItemBean.grade == null || encourageListItemBean.grade != 0) && activity.nextGradeIndex == -1 && todayIndex != -1) {
                            if (index >= todayIndex) {
                                activity.nextGradeIndex = index
                            }
                        }
                    }
                    if (todayIndex != -1 && activity.nextGradeIndex != -1) {
                        // days left until the next graded day, today excluded once it is finished
                        val offset = if (it[todayIndex].finished == 1) 1 else 0
                        // Example: today at index 2 and next graded day at index 4 gives 4+1-2 =
                        // 3, or 2 if today is finished. If today is the graded day and is
                        // finished, the result is 0 and no arrow is shown.
                        activity.daysToNextGrade = activity.nextGradeIndex + 1 - todayIndex - offset
                        if (activity.daysToNextGrade >= 1) {
                            it[activity.nextGradeIndex].showArrow = true
                        }
                    }
                }
                activity.middleBinding().fireLayout.animation = AnimationUtils.loadAnimation(activity, R.anim.center_enter)
                ViewUtils.show(activity.middleBinding().fireLayout)
                // A missing userClock or continue_days counts as 5 days and selects the car
                // animation. Otherwise the tiers are 30 or more, 15 to 29, 5 to 14, and below 5.
                val minDay = 5
                val continueDays = activity.encourageBean?.userClock?.continue_days ?: minDay
                if (continueDays >= 30) {
                    activity.middleBinding().fireSVGA.setAnimation("svga_json/big_rocket.json")
                } else if (continueDays >= 15) {
                    activity.middleBinding().fireSVGA.setAnimation("svga_json/big_plain.json")
                } else if (continueDays >= minDay) {
                    activity.middleBinding().fireSVGA.setAnimation("svga_json/big_car.json")
                } else {
                    // Below 5 days with daysToNextGrade at 0, the view is resized to 360x228 dp.
                    // Its top margin is cleared only for ConstraintLayout params, and layout is
                    // requested before the other animation loads.
                    if (activity.daysToNextGrade == 0) {
                        activity.middleBinding().fireSVGA.layoutParams.width = DensityUtils.dp2px(activity, 360)
                        activity.middleBinding().fireSVGA.layoutParams.height = DensityUtils.dp2px(activity, 228)
                        (activity.middleBinding().fireSVGA.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = 0
                        activity.middleBinding().fireSVGA.requestLayout()
                        activity.middleBinding().fireSVGA.setAnimation("svga_json/big_fire2.json")
                    } else {
                        activity.middleBinding().fireSVGA.setAnimation("svga_json/big_fire.json")
                    }
                }
                activity.beginFireAnim()
                activity.middleBinding().fireSVGA.playAnimation()
            }
            2 -> {
                ViewUtils.hide(activity.middleBinding().shareTitle)
                // The coin label falls back to 50 when the bean or its shareCoin is missing.
                val coin = activity.encourageBean?.shareCoin ?: 50

                val view = DialogShareSuccessBinding.inflate(LayoutInflater.from(activity), null, false)
                view.coin.text = "+$coin"
                val dialog = Dialog(activity)
                // Exceptions from setup or show are only printed, and show is skipped while the
                // activity is finishing.
                try {
                    DialogUtil.setupDialogWindow(activity, dialog, view.root, 0, 0, 0, 17, true)
                    dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    if (!activity.isFinishing) {
                        dialog.show()
                    }
                }catch (e: Exception) {
                    e.printStackTrace()
                }
                // The dismiss is queued even when the dialog was never shown.
                this.nextAction(2000) {
                    dialog.dismiss()
                }
            }
        }
    }

    override fun end() {
        when(type) {
            1 -> {
                // Type 1 does nothing on success itself. Its end chains the type 0 request, whose
                // success or error then drives the page.
                val callBack = EncourageCallBack2(activity, 0)
                val params = ApiClient.buildAuthParams(true)
                callBack.setApi("/v3/treasure/view")
                params["from"] = "clock"
                params["date"] = getTodayTimeString()
                // Signing happens after from and date are added, so it covers the complete
                // parameter map.
                ApiClient.signParams(params)
                callBack.setParamsLog(params)
                ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getTreasureView(
                    params))
            }
            else -> {
                // Types 0 and 2 keep the base end handling.
                super.end()
            }
        }
    }

}
