/*
 * Drives an ItemProgressView's arc from a float animator; type 0 uses the animated value as the
 * sweep angle directly, and any other type adds it to the current progress in degrees.
 */
package mainview

import android.animation.ValueAnimator
import com.cylazo.main.view.ItemProgressView

class ItemProgressAnimatorUpdater(
    private val view: ItemProgressView,
    val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when {
            type == 0 -> {
                view.sweepAngle = animation.animatedValue as Float
                view.invalidate()
            }

            else -> {
                // progress times 3.6 turns a 0 to 100 value into degrees, so progress 50 gives 180
                // plus the animated offset.
                view.sweepAngle = view.progress * 3.6f + animation.animatedValue as Float
                view.invalidate()
            }
        }
    }
}
