/*
 * Performs the same two height adjustments as AnalyzeHeightTask, but for ExerciseTemplate and with
 * the mode numbers swapped. Mode 0 animates the submit spacer toward the analysis panel height
 * minus 20dp. Any other mode makes the main layout at least as tall as the scroll view.
 */
package com.cylazo.course.template

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import anim.ModeAnimatorListener
import util.DensityUtils

class LayoutHeightTask(
    val host: ExerciseTemplate,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> host.binding.let {
                val submitHeightView = it.submitHeightView
                val analyzeHeight = it.analyzeLayout.measuredHeight - DensityUtils.dp(host.context, 20)
                val currentHeight = submitHeightView.height
                // No animation runs when the spacer is already at the target height.
                if (currentHeight != analyzeHeight) {
                    ValueAnimator.ofInt(currentHeight, analyzeHeight).apply {
                        duration = 400
                        interpolator = DecelerateInterpolator()
                        addUpdateListener(ModeAnimatorListener(0, submitHeightView))
                    }.start()
                }
            }

            else -> host.binding.let {
                it.mainLayout.minimumHeight = it.scrollView.measuredHeight
                // A new layout pass is requested so the changed minimum height takes effect.
                it.itemLayout.requestLayout()
            }
        }
    }
}
