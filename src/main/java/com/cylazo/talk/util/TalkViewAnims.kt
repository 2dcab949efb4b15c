package com.cylazo.talk.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import ui.hide as gone
import ui.show as visible

/** The avatar flies off by ([offsetX], [offsetY]) while it fades out (the division of a match). */
fun View.playFadeFlyAway(offsetX: Float, offsetY: Float) {
    AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(this@playFadeFlyAway, "translationX", 0f, offsetX),
            ObjectAnimator.ofFloat(this@playFadeFlyAway, "translationY", 0f, offsetY),
            ObjectAnimator.ofFloat(this@playFadeFlyAway, "alpha", 1f, 0f)
        )
        duration = 600
    }.start()
}

/** The view moves onto [target] and takes its size, then [onEnd] runs (an avatar taking its seat). */
fun View.flyToView(target: View, onEnd: () -> Unit) {
    if (width <= 0 || target.width <= 0) {
        onEnd()
        return
    }
    val from = IntArray(2)
    val to = IntArray(2)
    getLocationInWindow(from)
    target.getLocationInWindow(to)
    val scaleX = target.width.toFloat() / width
    val scaleY = target.height.toFloat() / height
    val translationX = to[0] - from[0] + (target.width - width) / 2f
    val translationY = to[1] - from[1] + (target.height - height) / 2f
    AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(this@flyToView, "translationX", this@flyToView.translationX, this@flyToView.translationX + translationX),
            ObjectAnimator.ofFloat(this@flyToView, "translationY", this@flyToView.translationY, this@flyToView.translationY + translationY),
            ObjectAnimator.ofFloat(this@flyToView, "scaleX", 1f, scaleX),
            ObjectAnimator.ofFloat(this@flyToView, "scaleY", 1f, scaleY)
        )
        duration = 1000
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd()
            }
        })
    }.start()
}

/** The view (a toast line) fades in, stays a moment and fades out again; then [onEnd] runs. */
fun View.showAlphaPulseThenCallback(onEnd: (() -> Unit)?) {
    visible()
    ObjectAnimator.ofFloat(this, "alpha", 0f, 1f, 1f, 1f, 0f).apply {
        duration = 2000
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                gone()
                onEnd?.invoke()
            }
        })
    }.start()
}

/** A short swell of the view (a tapped control). */
fun View.playQuickPulse() {
    AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(this@playQuickPulse, "scaleX", 1f, 1.15f, 1f),
            ObjectAnimator.ofFloat(this@playQuickPulse, "scaleY", 1f, 1.15f, 1f)
        )
        duration = 200
    }.start()
}

/** The view gives under the finger and springs back. */
fun View.playPressBounce() {
    AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(this@playPressBounce, "scaleX", 1f, 0.9f, 1.05f, 1f),
            ObjectAnimator.ofFloat(this@playPressBounce, "scaleY", 1f, 0.9f, 1.05f, 1f)
        )
        duration = 300
    }.start()
}
