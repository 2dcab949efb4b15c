package app.callback

import com.cylazo.view.VideoView
import ui.ViewUtils

/**
 * Delayed step of com.cylazo.view.VideoView while it plays: mode 2 hides the play mark and the
 * media controls.
 */
class VideoViewAction(val view: VideoView, val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            2 -> {
                ViewUtils.hide(view.binding.playMarkImage)
                ViewUtils.hide(view.binding.mediaControllerLayout)
            }
        }
    }
}
