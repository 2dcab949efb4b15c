/*
 * Updates the video view's overlays by mode. Mode 0 shows the background, and mode 1 sets the play
 * mark to the start image and shows it. Any other mode hides the background.
 */
package video.view

import com.cylazo.R
import com.cylazo.im.view.VideoView
import ui.ViewUtils

class VideoUiUpdater(val view: VideoView, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> ViewUtils.show(view.binding.videoBackground)
            1 -> {
                view.binding.playMarkImage.setImageResource(R.mipmap.video_start)
                ViewUtils.show(view.binding.playMarkImage)
            }
            else -> ViewUtils.hide(view.binding.videoBackground)
        }
    }
}
