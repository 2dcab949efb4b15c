/*
 * Once an animation ends, swaps the activity's Lottie view to the looping clock animation. The
 * swap happens only if the shared flag was set, and the flag is cleared on the first end, so later
 * ends do nothing.
 */
package com.cylazo.encourage

import android.animation.Animator
import android.animation.ValueAnimator
import com.cylazo.ext.loadLottieAnimation as loadLottie
import kotlin.jvm.internal.Ref

class EncourageAnimEndListener(
    val animPlayedFlag: Ref.BooleanRef,
    val activity: EncourageActivity,
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        if (!animPlayedFlag.element) return
        animPlayedFlag.element = false
        // If the bean, clock, svg_json or its second value is null, nothing loads, but the flag
        // stays cleared.
        activity.encourageBean?.userClock?.svg_json?.second?.let { second ->
            activity.binding().svgaImageView.repeatCount = ValueAnimator.INFINITE
            activity.binding().svgaImageView.loadLottie(second)
        }
    }
}
