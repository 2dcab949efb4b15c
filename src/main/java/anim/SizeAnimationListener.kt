/*
 * Sets a view's height to the animator's Int value and its width to that value times widthFactor.
 */
package anim

import android.animation.ValueAnimator
import android.view.View

class SizeAnimationListener(
  val view: View,
  val widthFactor: Float
) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animation: ValueAnimator) {
    val height = animation.animatedValue as Int

    view.layoutParams.height = height
    // Height 200 with factor 1.5 gives width 300.
    view.layoutParams.width = (animation.animatedValue as Int * widthFactor).toInt()

    view.requestLayout()
  }
}
