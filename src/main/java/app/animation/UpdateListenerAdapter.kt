/*
 * Sends each frame of a ValueAnimator to a target chosen by kind. Most branches cast animatedValue
 * to Float, store it on the view and call invalidate so the next draw uses it. The animator must
 * produce Float values, or the cast throws. Kinds with no branch are ignored.
 */
package app.animation

import android.animation.ValueAnimator
import android.widget.ImageButton
import com.cylazo.main.view.ArcProgressView
import com.cylazo.main.view.CircleProgressView
import com.cylazo.main.view.PtrCircleHeader
import com.cylazo.main.view.TxProgressView
import com.cylazo.main.view.VineView
import com.cylazo.view.ShineLayout
import com.cylazo.view.VerticalProgressView
import com.cylazo.view.WaveformView

class UpdateListenerAdapter(
    val target: Any,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            6 -> with(target as ImageButton) {
                alpha = animation.animatedValue as Float
            }
            // The target is a (Float) -> Unit. The value is divided by 100 before the call, so 50f
            // is delivered as 0.5f.
            9 -> with(target as (Float) -> Unit) {
                animation.animatedValue.apply {
                    invoke(this as Float / 100)
                }
            }
            // Kinds 11–14 and 17 all follow the same pattern: store the progress, then invalidate.
            11 -> with(target as ArcProgressView) {
                animatedProgress = animation.animatedValue as Float
                invalidate()
            }
            12 -> with(target as CircleProgressView) {
                animatedProgress = animation.animatedValue as Float
                invalidate()
            }
            13 -> with(target as PtrCircleHeader) {
                animatedProgress = animation.animatedValue as Float
                invalidate()
            }
            14 -> with(target as TxProgressView) {
                animatedProgress = animation.animatedValue as Float
                invalidate()
            }
            15 -> with(target as VineView) {
                // toInt truncates, so 3.9f becomes 3.
                setExp((animation.animatedValue as Float).toInt())
            }
            16 -> with(target as ShineLayout) {
                // The animated value is scaled by the view's width. For example, 0.25f on a
                // 400px-wide layout gives an offset of 100f.
                shineOffset = (animation.animatedValue as Float) * width
                invalidate()
            }
            17 -> with(target as VerticalProgressView) {
                animatedProgress = animation.animatedValue as Float
                invalidate()
            }
            18 -> with(target as WaveformView) {
                animation.animatedValue as Float
                invalidate()
            }
        }
    }
}
