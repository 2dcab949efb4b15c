/*
 * Runs one deferred layout step on a ChoiceTemplate's LayoutXztBinding, chosen by mode: 0 animates
 * the submit spacer's height, 1 stretches the main layout to fill the scroll view, and any other
 * value shows a scroll-down button when the content overflows. Each step reads measured heights,
 * which stay 0 until the views have been measured.
 */
package com.cylazo.course.template

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import anim.ModeAnimatorListener
import app.binding2.LayoutXztBinding
import ui.ViewUtils
import util.DensityUtils

class LayoutAdjustTask(
    val host : ChoiceTemplate,
    val mode : Int) : Runnable {

    override fun run() {
        when(mode){
            0 -> {
                val lb = host.binding as LayoutXztBinding
                val submitHeightView = lb.submitHeightView
                val parentHeight = lb.analyzeLayout.measuredHeight
                // The target is the analyze layout height minus 20dp; for example, 500px at
                // density 2 gives 500 − 40 = 460px.
                var targetH = parentHeight-DensityUtils.dp2px(host.context, 20)
                var currH = submitHeightView.height
                // No animation starts when the height already matches, so running this again after
                // it has settled does nothing.
                if (currH != targetH) {
                    ValueAnimator.ofInt(currH, targetH).setDuration(400L).apply {
                        interpolator = DecelerateInterpolator()
                        addUpdateListener(ModeAnimatorListener(0, submitHeightView))
                        start()
                    }
                }
            }
            1 -> {
                val lb = host.binding as LayoutXztBinding
                // The minimum height makes the main layout at least as tall as the visible scroll
                // area, even when there is little content.
                lb.mainLayout.minimumHeight = lb.scrollView.measuredHeight
                lb.itemLayout.requestLayout()
            }
            else -> {
                val lb = host.binding as LayoutXztBinding
                // The button appears only when the content is taller than the viewport, and the
                // click action 4 goes to ActionClickListener.
                if (lb.scrollView.measuredHeight < lb.mainLayout.measuredHeight) {
                    ViewUtils.visible(lb.scrollDown)
                    lb.scrollDown.setOnClickListener(ActionClickListener(host, 4))
                }
            }
        }
    }
}
