/*
 * Supplies two actions for the AI QA start screen. Mode 0 builds and returns a new ExoPlayer for
 * the activity. Any other mode fades out the top content and returns Unit.
 */
package com.cylazo.ai

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import androidx.media3.exoplayer.ExoPlayer

class AiQaStartAction(val mode: Int, val activity: AiQaStartActivity): () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
        return ExoPlayer.Builder(activity).build()
            }
            else -> {
        // The fade starts only from full opacity, so a repeat call while the view is fading or
        // already hidden starts no second animation.
        if (activity.binding.aiQaTopContent.alpha == 1.0f) {
            // fade the top content out
            val aiQaTopContent = activity.binding.aiQaTopContent
            val interpolator = DecelerateInterpolator()
            val animator = ObjectAnimator.ofFloat(aiQaTopContent, "alpha", 1.0f, 0.0f)
            val set = AnimatorSet()
            set.duration = 300L
            set.interpolator = interpolator
            set.playTogether(animator)
            set.start()
        }
        return Unit
            }
        }
    }
}
