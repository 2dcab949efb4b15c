/*
 * Switches the head area from a still image to the video once the player is ready, and loops the
 * video when it ends. It is meant to be registered as a Player.Listener on the activity's player,
 * and any other playback state is ignored.
 */
package com.cylazo.ailesson

import androidx.media3.common.Player
import com.cylazo.model.AiRole
import ui.hide
import ui.show

class AiLessonPlayerListener(val activity: AiLessonStartActivity, val aiRole: AiRole) :
    Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        activity.apply {
            when (playbackState) {
                Player.STATE_READY -> {
                    binding.aiLessonHeadImageView.hide()
                    binding.aiLessonHeadPlayerView.show()
                }

                Player.STATE_ENDED -> {
                    // Restart the head video from its loop point
                    val position = aiRole.video_loop_start ?: 0L
                    player.seekTo(position)
                    // Setting playWhenReady again makes playback resume after the seek.
                    player.playWhenReady = true
                }
            }
        }
    }
}
