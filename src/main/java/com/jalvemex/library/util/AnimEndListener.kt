package com.jalvemex.library.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Runs its action when the animation ends.
 */
class AnimEndListener(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}
