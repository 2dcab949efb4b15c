/*
 * Adapts Animator.AnimatorListener so that only the end event does any work: it runs the optional
 * animationEnd lambda, while the start, cancel and repeat callbacks do nothing.
 */
package anim

import android.animation.Animator

class ActionWrapper(
    val mode: Int,
    val animationEnd: (() -> Any?)?
) : Animator.AnimatorListener {
    private fun dispatchAnimationStart(animation: Animator) {

    }

    private fun dispatchAnimationCancel(animation: Animator) {

    }

    private fun dispatchAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        // The lambda's return value is discarded, and a null lambda makes the end event a no-op.
        animationEnd?.invoke()
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }
}
