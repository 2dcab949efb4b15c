/*
 * Resizes a view each frame: base height and width plus each factor times the animated value.
 */
package anim

import android.animation.ValueAnimator
import android.view.View

class LinearSizeListener(
  val view: View,
  val baseHeight: Int,
  val heightFactor: Float,
  val baseWidth: Int,
  val widthFactor: Float
) :
  ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    // A null or non-numeric value counts as 0, leaving the base size.
    val fraction = animation.animatedValue?.toString()?.toFloatOrNull() ?: 0f

    view.layoutParams.height = baseHeight + (heightFactor * fraction).toInt()
    view.layoutParams.width = baseWidth + (widthFactor * fraction).toInt()

    view.requestLayout()
  }
}
