package app.callback

import com.cylazo.R
import com.cylazo.view.VideoView
import ui.ViewUtils

/**
 * Player-state updates of com.cylazo.view.VideoView: mode 0 (buffering) shows the background,
 * 1 (ready but paused) shows the start icon, any other mode hides the background.
 */
class VideoViewRunnable(val view: VideoView, val mode: Int) : Runnable {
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
