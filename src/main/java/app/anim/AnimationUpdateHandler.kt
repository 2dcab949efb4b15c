/*
 * Moves a bound view along a path while a ValueAnimator runs: on each frame the animated value is
 * used as a distance along the PathMeasure, the point at that distance is written into a reused
 * float array, and the binding's root is placed so that this point sits at its centre.
 */
package app.anim

import android.animation.ValueAnimator
import android.graphics.PathMeasure
import android.view.View
import android.view.ViewGroup
import app.binding2.TalkRadarUserBinding

class AnimationUpdateHandler : ValueAnimator.AnimatorUpdateListener {
    /**
     * This is 1, set by the path constructor.
     */
    val mode: Int

    val target1: Any?
    val target2: Any?
    val target3: Any?
    val value: Int

    constructor(
        measure: PathMeasure,
        pos: FloatArray,
        binding: TalkRadarUserBinding,
        value: Int,
    ) {
        this.mode = 1
        this.target1 = measure
        this.target2 = pos
        this.target3 = binding
        this.value = value
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (this.mode) {
            else -> {
                val pm = target1 as PathMeasure
                val pos = this.target2 as FloatArray
                val binding = this.target3 as TalkRadarUserBinding

                pm.getPosTan(animation.animatedValue as Float, pos, null)
                // This is integer division, so a value of 101 gives an offset of 50, and a point
                // at x 300 puts the root at 250.
                binding.root.x = pos[0] - this.value / 2
                binding.root.y = pos[1] - binding.talkRadarUserAvatar.height / 2
            }
        }
    }
}
