/*
 * Turns a mode number into a deferred action for SelviVioView that runs each time invoke is
 * called.
 */
package app.selvivio

import androidx.media3.exoplayer.ExoPlayer
import app.dispatch.DispatchTask
import ui.ViewUtils
import com.cylazo.course.view.markdown.SelviVioView

// Supplies SelviVioView's lazily created player and task (modes 0 and 1) or hides its controls.
internal class SelviVioTask(val view: SelviVioView, val mode: Int) : () -> Any? {
    /**
     * Mode 0 builds a new ExoPlayer on every call, and mode 1 wraps the view in a DispatchTask
     * with code 6. Any other mode hides the play mark and the controller and returns Unit.
     */
    override fun invoke(): Any? {
        when(mode) {
            0 -> {
                return ExoPlayer.Builder(view.context).build()
            }
            1 -> {
                return DispatchTask(view, 6)
            }
            else -> {
                ViewUtils.hide(view.binding.playMarkImage)
                ViewUtils.hide(view.binding.mediaControllerLayout)
                return Unit
            }
        }
    }
}
