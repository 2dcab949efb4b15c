package runnables

import androidx.media3.common.Player
import app.binding2.DialogAdFillBinding
import com.cylazo.model.AdInfoItem
import ui.show

/**
 * A posted step of a popup, chosen by [kind].
 * kind 1: the video ad popup (AdPopupManager), once laid out: the player view and its sound button,
 *   hidden while the dialog was built, show, and [player] plays the ad [model]'s video.
 */
class IndexedRunnable(
    @JvmField val kind: Int,
    @JvmField val model: Any?,
    @JvmField val player: Any?,
    @JvmField val binding: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            else -> {
                val ad = model as AdInfoItem
                val adBinding = binding as DialogAdFillBinding
                adBinding.adFillPlayerView.show()
                adBinding.adFillVoiceView.show()
                // Only an ad with a video was handed to the player.
                if (ad.media?.url != null) {
                    (player as Player).play()
                }
            }
        }
    }
}
