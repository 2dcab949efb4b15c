package app.anim

import android.animation.ValueAnimator
import android.graphics.PathMeasure
import android.view.View
import android.view.ViewGroup
import app.binding2.TalkRadarUserBinding
import com.google.android.material.sidesheet.SideSheetBehavior
import com.cylazo.talk.view.TalkRadarView
import animation.AnimUtils

class AnimationUpdateHandler : ValueAnimator.AnimatorUpdateListener {
    /**
     * This is 0 for the side-sheet constructor and 1 for the path constructor; any non-zero mode
     * takes the path branch.
     */
    val mode: Int

    val target1: Any?
    val target2: Any?
    val target3: Any?
    val value: Int

    constructor(
        behavior: SideSheetBehavior<*>,
        params: ViewGroup.MarginLayoutParams,
        value: Int,
        view: View,
    ) {
        this.mode = 0
        this.target1 = behavior
        this.target2 = params
        this.value = value
        this.target3 = view
    }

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
            0 -> {
                (target1 as SideSheetBehavior<*>).a.u0(
                    (this.target2) as ViewGroup.MarginLayoutParams,
                    AnimUtils.lerp(
                        animation.animatedFraction,
                        this.value,
                        0
                    )
                )
                (this.target3 as View).requestLayout()
            }
            else -> {
                val pm = target1 as PathMeasure
                val pos = this.target2 as FloatArray
                val binding = this.target3 as TalkRadarUserBinding

                val radarLimit = TalkRadarView.radarLimit
                // animatedValue must be a Float distance along the path. The view is centred on
                // that point. value and the avatar height use integer halving, e.g. value 81 at x
                // 300 gives 260.
                pm.getPosTan(animation.animatedValue as Float, pos, null)
                binding.root.x = pos[0] - this.value / 2
                binding.root.y = pos[1] - binding.talkRadarUserAvatar.height / 2
            }
        }
    }
}
