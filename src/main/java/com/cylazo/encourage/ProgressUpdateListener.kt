package com.cylazo.encourage

import android.animation.ValueAnimator

/**
 * The check-in ring fills as the animated fraction (0 to 1) rises: the ring to [percent] and the
 * studied minutes up to [studyMin] of the [plan].
 */
class ProgressUpdateListener(
    val activity: EncourageActivity,
    val studyMin: Int,
    val plan: Int,
    val percent: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        val binding = activity.binding()
        binding.getMin.text = (studyMin * value).toInt().toString()
        binding.arcProgress.animatedProgress = percent * value
        binding.arcProgress.invalidate()
    }
}
