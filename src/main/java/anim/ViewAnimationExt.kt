package anim

import android.view.View

/** The view animations in the extension form most callers use (`view.fadeSlideIn(y)`). */
fun View.fadeSlideIn(startY: Number) = fadeSlideIn(this, startY.toFloat())

fun View.morphToView(target: View) = morphToView(this, target)

fun View.highlightCard(highlight: Boolean) = highlightCard(this, highlight)

/** Sets [view]'s layout height to [height] pixels. */
fun setHeightPx(height: Int, view: android.view.View) {
    val lp = view.layoutParams ?: return
    lp.height = height
    view.layoutParams = lp
}

/** A short flash of [this] (its alpha dips and comes back within 200 ms) before its content changes. */
fun android.view.View.highlight() {
    android.animation.ObjectAnimator.ofFloat(this, "alpha", 1f, 0.5f, 1f).apply {
        duration = 200
        start()
    }
}
