/*
 * Shows one-time spotlight guides over a LinearLayout and records them in the "CylaZo"
 * preferences. GuideRunnable is a Runnable, so it can be posted to run later; its variant picks
 * the ZCT guide for 0 and the PDT guide for any other value. Each extension builds a
 * FancyShowCaseView that focuses the layout with a rounded rectangle, shows a custom layout and
 * closes on touch, then writes false to its guide key.
 */
package com.cylazo.ext

import android.app.Activity
import android.widget.LinearLayout
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.base.App
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape

/**
 * 显示引导页，并记录引导已显示
 */

class GuideRunnable(private val targetView: LinearLayout, private val variant: Int) : Runnable {
    override fun run() {
        when (variant) {
            0 -> {
                try {
                    targetView.showGuideZCT()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                try {
                    targetView.showGuideActionPDT()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // On failure, the PDT path still writes false to its key through PrefsHelper;
                    // the ZCT path writes nothing when it fails.
                    PrefsHelper.putBoolean(0, "CylaZo", "GuideUtil_guideActionPDT", false)
                }
            }
        }
    }
}

fun LinearLayout.showGuideZCT() {
    try {
        // Without an Activity context nothing is shown and the key is left unchanged.
        val activity = context as? Activity
        if (activity != null) {
            val fancyShowCaseView = FancyShowCaseView.Builder(activity)
                .focusOn(this@showGuideZCT)
                .customView(R.layout.guide_zct, null)
                .closeOnTouch(true)
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .roundRectRadius(5)
                .build()

            // 显示引导
            fancyShowCaseView.show()

            // 记录已显示引导
            val sharedPreferences = App.instance.getSharedPreferences("CylaZo", 0)
            // The key is written only after show() returns, so an exception from building or
            // showing skips the write.
            val editor = sharedPreferences.edit()
            editor.putBoolean("GuideUtil_guideZCT", false)
            editor.apply()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun LinearLayout.showGuideActionPDT() {
    try {
        val activity = context as? Activity
        if (activity != null) {
            val fancyShowCaseView = FancyShowCaseView.Builder(activity)
                .focusOn(this@showGuideActionPDT)
                .customView(R.layout.guide_pdt, null)
                .closeOnTouch(true)
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .roundRectRadius(20)

                .build()

            // 显示引导提示
            fancyShowCaseView.show()

            // 标记引导已显示
            val sharedPreferences = App.instance.getSharedPreferences("CylaZo", 0)
            val editor = sharedPreferences.edit()
            editor.putBoolean("GuideUtil_guideActionPDT", false)
            editor.apply()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        PrefsHelper.putBoolean(0, "CylaZo", "GuideUtil_guideActionPDT", false)
    }
}
