/*
 * Animates a view from its current size to itemWidth times scale, keeping the view's centre fixed,
 * and runs onEnd through an ActionWrapper.
 */
package mainview

import android.animation.ValueAnimator
import android.view.View
import anim.ActionWrapper
import com.cylazo.main.view.MainV2Layout

class ViewExpandRunnable(
    private val restoreOnly: Boolean, 
    private val layout: MainV2Layout, 
    private val view: View, 
    private val itemWidth: Float,
    private val scale: Float,
    private val onEnd: () -> Unit
) : Runnable {
    override fun run() {
        if (!restoreOnly) {
            // lastView is set before the size check, so it is recorded even if the animation is
            // skipped.
            layout.lastView = view
        }
        val sw = view.width
        val sh = view.height
        // If the view has not been measured, no animation starts and onEnd never runs.
        if (sw == 0 || sh == 0)
            return
        // For example, itemWidth 300 and scale 1.2 give a target width of 360.
        val w = (itemWidth * scale).toInt()
        val x = view.x
        val y = view.y
        val anim = ValueAnimator.ofFloat(0f, 1f)
        anim.duration = 300
        anim.addUpdateListener(ScaleAnimatorUpdater(sw, w, sh, view, x + sw / 2f, y + sh / 2f))
        anim.addListener(ActionWrapper(1, onEnd))
        anim.start()
    }
}
