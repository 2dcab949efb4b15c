package helper

import com.cylazo.im.view.VideoView

/**
 * The progress poll of a [VideoView]: while its player plays, the seek bar shows the duration and
 * position in whole seconds, and the poll runs again after 500 ms.
 */
class VideoHelper(val view: VideoView, val kind: Int) : Runnable {
    override fun run() {
        val player = VideoView.playerOf(view)
        if (player.isPlaying) {
            view.binding.appCompatSeekBar.max = player.duration.toInt() / 1000
            view.binding.appCompatSeekBar.progress = player.currentPosition.toInt() / 1000
            view.postDelayed(this, 500)
        }
    }
}
