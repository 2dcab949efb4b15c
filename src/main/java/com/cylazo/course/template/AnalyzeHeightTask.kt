/*
 * Adjusts heights in one of two ways, chosen by mode. Mode 0 stretches the content layout to the
 * scroll view's measured height. Any other mode animates the submit spacer toward the analysis
 * panel's height minus 20dp. It reads measured sizes, so it gives meaningful results only when run
 * after a layout pass.
 */
package com.cylazo.course.template

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import anim.ModeAnimatorListener
import util.DensityUtils

class AnalyzeHeightTask(
    val host: TktSimpleExerciseView,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> host.binding.let {
                // The minimum height makes the content at least fill the visible scroll area, even
                // when it is short.
                it.contentLayout.minimumHeight = it.scrollView.measuredHeight
            }

            else -> host.binding.let {
                val submitHeightView = it.submitHeightView
                // Example: the analysis layout measures 300px and 20dp is 40px at density 2, so
                // the target is 260px.
                val analyzeHeight = it.analyzeLayout.measuredHeight - DensityUtils.dp(host.context, 20)
                val currentHeight = submitHeightView.height
                // The animator is skipped when the spacer already has the target height.
                if (currentHeight != analyzeHeight) {
                    ValueAnimator.ofInt(currentHeight, analyzeHeight).apply {
                        duration = 400
                        interpolator = DecelerateInterpolator()
                        addUpdateListener(ModeAnimatorListener(0, submitHeightView))
                    }.start()
                }
            }
        }
    }
}
