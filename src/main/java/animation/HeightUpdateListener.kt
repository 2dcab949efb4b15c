package animation

import android.animation.ValueAnimator
import android.view.View
import app.binding2.AdapterReviewTitleBinding

/**
 * Animates a view's height: with an Int animator (kind 0, a view) the animated value is the height;
 * with a 0..1 Float animator (a review section header, kind 0 expand / 1 collapse) it is that fraction
 * of [fullHeight].
 */
class HeightUpdateListener private constructor(
    private val view: View,
    private val fullHeight: Int,
    @JvmField val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    constructor(kind: Int, view: View) : this(view, 0, kind)

    constructor(binding: AdapterReviewTitleBinding, fullHeight: Int, kind: Int) : this(binding.contentLayout, fullHeight, kind)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue
        view.layoutParams.height = if (value is Int) value else ((value as Float) * fullHeight).toInt()
        view.requestLayout()
    }
}
