/*
 * Runs per-kind animation side effects. Only kind 4 does anything custom: it shows the
 * LinearLayout in view when the animation starts, and removes it from the ViewGroup owner when the
 * animation ends. Other kinds use the adapter defaults on start and cancel, and do nothing on end.
 */
package app.ui.callbacks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import android.widget.LinearLayout
import ui.ViewUtils

/**
 * Animator listener whose behaviour is selected by [kind], acting on [view] and [owner].
 */
class AnimatorCallback(
    val view: Any,
    val kind: Int,
    val owner: Any,
    extra: Boolean
) : AnimatorListenerAdapter() {

    /**
     * Takes kind first and view last, unlike the primary constructor, and always passes false for
     * extra.
     */
    constructor(kind: Int, owner: Any, view: Any) : this(view, kind, owner, false)

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            4 -> {
                (owner as ViewGroup).removeView(view as LinearLayout)
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            4 -> ViewUtils.show(view as LinearLayout)
            else -> super.onAnimationStart(animation)
        }
    }
}
