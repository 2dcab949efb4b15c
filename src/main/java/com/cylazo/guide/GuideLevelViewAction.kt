/*
 * Runs one of two deferred UI actions chosen by type, casting target and extra to the types that
 * action needs. Type 0 overlays a small "updating" label beside the target level and shows the
 * update line, circle and tag. The label is stored in updatingView so GuideLevelCallback can
 * remove it on the next click. Any other type builds an exercise view for the level test and adds
 * it, or skips the exercise when none can be built. Both actions return Unit.
 */
package com.cylazo.guide

import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding2.GuideLevelBinding2
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.course.template.ExerciseTemplateFactory
import com.cylazo.model.ExerciseModel
import com.cylazo.util.AppSettings
import app.ui3.getWindowY as locationY
import app.ui3.setTextColorRes
import ui.show as visible

class GuideLevelViewAction(private val type: Int, private val target: Any, private val extra: Any) : () -> Any {

    override fun invoke(): Any {
        when (type) {
            0 -> {
                val binding = target as GuideLevelBinding2
                val activity = extra as GuideLevelActivity
                activity.apply {
                    // measure(0, 0) uses unspecified measure specs, so measuredWidth is filled in
                    // for the right margin below.
                    binding.targetHSKLevel.measure(0, 0)
                    val baesValue = binding.targetHSKLevel.locationY()
                    val location = IntArray(2)
                    binding.targetHSKLevel.getLocationInWindow(location)
                    val locationX = location[0]
                    val viewWidth = binding.targetHSKLevel.measuredWidth
                    updatingView = TextView(activity).apply {
                        setBackgroundResource(R.drawable.hsk_update)
                        // Night mode follows AppSettings.nightSwitch and falls back to the stored
                        // nightSwitch preference, which defaults to false.
                        if (AppSettings.nightSwitch ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) {
                            setTextColor(Color.parseColor("#4DF0F5F9"))
                        } else {
                            setTextColorRes(R.color.dy_txt_l3)
                        }
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
                        setSingleLine()
                        text = getString(R.string.updating)
                    }
                    val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // The top margin is the view's window Y minus the status bar height. For
                    // example, 420 − 72 gives 348 px.
                    params.topMargin = baesValue - resources.getDimension(R.dimen.status_bar_height).toInt()
                    // Together with ALIGN_PARENT_RIGHT, this margin lines the label's right edge
                    // up with the target's. For example, a screen width of 1080, x of 700 and
                    // width of 200 give 180 px.
                    params.rightMargin = App.screenWidth - locationX - viewWidth
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    activity.binding.guideLevelContentLayout.addView(updatingView, params)

                    binding.targetHSKUpdateLineView.visible()
                    binding.targetHSKUpdateCircleView.visible()
                    binding.targetHSKTag.visible()
                }
            }
            else -> {
                val testActivity = target as GuideLevelTestActivity
                val model = extra as ExerciseModel
                testActivity.apply {
                    binding.actionTimerView.visible()
                    templateView = ExerciseTemplateFactory.createTemplateWithDefaults(
                        this, exerciseSource, null, model, "test", exerciseConfig, 1, null, 0
                    )
                    binding.mainContent.visible()
                    templateView?.let {
                        binding.mainLayout.addView(it)
                    } ?: run {
                        templateShown = false
                        skipExercise()
                    }
                }
            }
        }
        return Unit
    }

}
