/*
 * Forwards each frame's float value to the stack view as backward or forward progress, chosen by
 * mode.
 */
package discover

import android.animation.ValueAnimator

import com.cylazo.discover2.view.Discover2FeaturedStackView

class StackAnimatorListener(
    val stackView: Discover2FeaturedStackView,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Modes 0 and 1 use a fixed direction; any other mode follows the current swipe direction
        when (mode) {
            0 -> stackView.applyBackwardProgress(animation.animatedValue as Float)
            1 -> stackView.applyForwardProgress(animation.animatedValue as Float)
            else -> {
                // Assumes a float animator.
                val value = animation.animatedValue as Float
                // -1 selects backward. Any other direction, including 0, selects forward.
                if (stackView.swipeDirection == -1) {
                    stackView.applyBackwardProgress(value)
                } else {
                    stackView.applyForwardProgress(value)
                }
            }
        }
    }
}
