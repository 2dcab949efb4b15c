/*
 * Polls the dialog's root view every 100 ms and reveals each ad button once the player is playing
 * and its position has passed the button's showAt value. It reschedules itself only while a button
 * whose needShow() is true is still not visible. Exceptions are printed, not rethrown.
 */
package com.cylazo.util

import android.view.View
import com.google.android.exoplayer2.ExoPlayer
import ui.show as visible
import com.cylazo.model.AdInfoItem
import app.binding2.DialogAdFillBinding as AdFillBinding

class AdButtonRefresher(
    private val player: ExoPlayer,
    private val model: AdInfoItem,
    private val binding: AdFillBinding
) : Runnable {

    override fun run() {
        try {
            if (player.isPlaying) {
                val defaultShowTime = model.controller?.defaultBtn?.showAt ?: 0L
                val otherShowTime = model.controller?.otherBtn?.showAt ?: 0L
                // A missing showAt counts as 0, so a button whose needShow() is true appears on
                // the first tick that runs while playing.
                if (defaultShowTime <= player.currentPosition && model.controller?.defaultBtn?.needShow() == true) {
                    binding.adFillBtnDefaultView.visible()
                }
                if (otherShowTime <= player.currentPosition && model.controller?.otherBtn?.needShow() == true) {
                    binding.adFillOtherBtnView.visible()
                }
            }
            // This runs even while the player is paused, so a pending button keeps the polling
            // alive until it is shown or needShow() turns false.
            val needContinue = (binding.adFillBtnDefaultView.visibility != View.VISIBLE && model.controller?.defaultBtn?.needShow() == true) ||
                    (binding.adFillOtherBtnView.visibility != View.VISIBLE && model.controller?.otherBtn?.needShow() == true)
            if (needContinue) {
                binding.root.postDelayed(this, 100)
            } else {
                binding.root.removeCallbacks(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
