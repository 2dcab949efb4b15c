/*
 * Applies each animator frame to a view as either a height change or a horizontal slide, chosen by
 * mode.
 */
package anim

import android.animation.ValueAnimator
import android.view.View

/**
 * <pre>
 *  根据动画类型进行动画操作
 * </pre>
 */
class ModeAnimatorListener(
  val mode: Int,
  val view: View
) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animation: ValueAnimator) {
    when (mode) {
      // 0: 高度动画；其他: X 方向平移
      0 -> {
        val height = animation.animatedValue as Int
        view.layoutParams.height = height
        view.requestLayout()
      }

      else -> {
        // Offset moves from -30 to 0; fraction 0.5 gives -15.
        val x = -30 * (1 - animation.animatedFraction)
        view.translationX = x
      }
    }
  }
}
