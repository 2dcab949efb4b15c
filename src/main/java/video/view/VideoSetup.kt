/*
 * Returns a value chosen by mode. Mode 0 builds an ExoPlayer on the view's context, and mode 1
 * creates a VideoHelper for the view. Any other mode hides the play mark and media controller and
 * returns Unit.
 */
package video.view

import androidx.media3.exoplayer.ExoPlayer
import com.cylazo.im.view.VideoView
import helper.VideoHelper
import ui.ViewUtils

class VideoSetup(val view: VideoView, val mode: Int) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> ExoPlayer.Builder(view.context).build()
            1 -> VideoHelper(view, 24)
            else -> {
                ViewUtils.hide(view.binding.playMarkImage)
                ViewUtils.hide(view.binding.mediaControllerLayout)
                Unit
            }
        }
    }
}
