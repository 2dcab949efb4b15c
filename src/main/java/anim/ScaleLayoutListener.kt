/*
 * Scales a view's layout size from its base dimensions by the animator's Float value on each
 * frame.
 */
package anim

import android.animation.ValueAnimator
import android.view.View

class ScaleLayoutListener(
  val view: View,
  val baseHeight: Int,
  val baseWidth: Int
) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animation: ValueAnimator) {
    // Value 0.5 turns height 100 into 150.
    view.layoutParams.height = (baseHeight * (1 + animation.animatedValue as Float)).toInt()
    view.layoutParams.width = (baseWidth * (1 + animation.animatedValue as Float)).toInt()
    view.requestLayout()
  }
}
