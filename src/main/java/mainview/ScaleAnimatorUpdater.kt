/*
 * Resizes a view on each animator frame and moves it so that it stays centred on a fixed point,
 * which gives a scale effect around that centre.
 */
package mainview

import android.animation.ValueAnimator
import android.view.View

class ScaleAnimatorUpdater(
    private val startWidth: Int,
    private val endWidth: Int,
    private val startHeight: Int,
    private val view: View,
    private val centerX: Float,
    private val centerY: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must give floats from 0 to 1. For example, with startWidth 100, endWidth
        // 200 and rate 0.5, w is 150.
        val rate = animation.animatedValue as Float
        val w = (startWidth + (endWidth - startWidth) * rate).toInt()
        // At rate 1, both width and height reach endWidth.
        val height = (startHeight + (endWidth - startHeight) * rate).toInt()

        val params = view.layoutParams
        params.width = w
        params.height = height
        // Assigning the params back makes the view lay itself out again at the new size.
        view.layoutParams = params

        // The view is moved back by half its new size so its centre stays put. With centerX 300
        // and w 150, x becomes 225.
        var x = centerX - w / 2f
        var y = centerY - height / 2f
        view.x = x
        view.y = y
    }
}
