/*
 * Adjusts the layout of a sort exercise in one of three ways chosen by mode. Each reads measured
 * sizes, so it relies on a layout pass having run first. Mode 0 grows the flow layout's parent to
 * fit its content. Mode 1 animates scaleHeight3 to the analysis layout's height less 20dp. Any
 * other mode scrolls to the bottom and clears submitted.
 */
package com.cylazo.course.template

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.ScrollView
import anim.ModeAnimatorListener
import app.binding2.LayoutSortTktBinding
import util.DensityUtils

class LayoutSyncTask(
    val owner: SortTktExercise,
    val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val binding = owner.binding as LayoutSortTktBinding
                if (binding.dragSortFlowLayout.measuredHeight > binding.dragSortFlowLayoutParent.measuredHeight) {
                    val params = binding.dragSortFlowLayoutParent.layoutParams
                    // Only ever grows the parent, adding 100 px of slack. For example, content
                    // measured at 500 over a parent of 400 gives a parent height of 600.
                    params.height = binding.dragSortFlowLayout.measuredHeight + 100
                    binding.dragSortFlowLayoutParent.layoutParams = params
                }
            }
            1 -> {
                val binding = owner.binding as LayoutSortTktBinding
                val sv = binding.scaleHeight3
                val height = binding.analyzeLayout.measuredHeight - DensityUtils.dp2px(owner.context, 20)
                // Skips the animation when the height already matches. Otherwise each value from
                // the old height to the new one, over 400 ms, goes to a mode-0
                // ModeAnimatorListener.
                if (sv.height != height) {
                    val oldVh = sv.height
                    ValueAnimator.ofInt(oldVh, height).setDuration(400).apply {
                        interpolator = DecelerateInterpolator()
                        addUpdateListener(ModeAnimatorListener(0, sv))
                    }.start()
                }
            }
            else -> {
                val binding = owner.binding as LayoutSortTktBinding
                binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                // Cleared only after the scroll to the bottom has been requested.
                owner.submitted = false
            }
        }
    }
}
