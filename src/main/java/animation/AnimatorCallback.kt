package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** An animation's end hands over to the next step: kind 0 runs [action] once the animation has ended. */
class AnimatorCallback(private val kind: Int, private val action: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> action()
        }
    }
}
