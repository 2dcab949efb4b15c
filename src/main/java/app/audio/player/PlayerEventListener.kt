/*
 * Maps ExoPlayer events onto the owning AudioPlayer's activity and callback. Playback state
 * changes drive the activity's playMode and its currentView recorder, and the end of playback is
 * reported to playStatusListener. Errors are logged, stop progress polling and then reach
 * owner.callback.onError.
 */
package app.audio.player

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.cylazo.base.BaseAudioActivity
import com.cylazo.util.AliyunLogger

class PlayerEventListener(
    private val owner: AudioPlayer,
    private val player: ExoPlayer,
) : Player.Listener {

    override fun onPlaybackStateChanged(state: Int) {
        // The values 3 and 4 are Player.STATE_READY and Player.STATE_ENDED. The idle and buffering
        // states are ignored.
        when (state) {
            3 -> {
                // On state 3, playMode follows playWhenReady: 1 with the recorder reset and
                // restarted, otherwise 2 with it stopped.
                if (player.playWhenReady) {
                    // Assumes callback.activity is a BaseAudioActivity; any other type throws
                    // ClassCastException.
                    val audioActivity = owner.callback.activity as BaseAudioActivity
                    audioActivity.playMode = 1
                    val audioRecorder = audioActivity.currentView
                    audioRecorder?.reset()
                    audioRecorder?.start()
                } else {
                    val audioActivity = owner.callback.activity as BaseAudioActivity
                    audioActivity.playMode = 2
                    val audioRecorder = audioActivity.currentView
                    audioRecorder?.stop()
                }
            }

            // When playback ends, playMode becomes 5, the recorder is stopped, given two setRange
            // calls and detached from the activity. Later stop or resume calls on AudioPlayer
            // therefore find no view.
            4 -> {
                val audioActivity = owner.callback.activity as BaseAudioActivity
                audioActivity.playMode = 5
                val audioRecorder = audioActivity.currentView
                // Read before the view is stopped and cleared, and false when there is no view.
                val fromUser = audioRecorder?.getFromUser() ?: false
                audioRecorder?.stop()
                audioRecorder?.setRange(100, 100)
                audioRecorder?.setRange(-1, -1)
                audioActivity.currentView = null
                // The listener gets soundPlayed as it stood for this playback, and the flag is
                // then reset to false.
                audioActivity.playStatusListener?.onStateChanged(
                    audioActivity.soundPlayed,
                    fromUser,
                )
                audioActivity.soundPlayed = false
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        logMediaPlayerManagerError(error)
        error.printStackTrace()
        // Progress polling stops before callback is told about the failure.
        owner.handler.removeCallbacks(owner.progressRunnable)
        owner.callback.onError(error)
    }

    private fun logMediaPlayerManagerError(error: PlaybackException) {
        val code = error.errorCode
        val name = error.errorCodeName
        val msg = error.message
        // The message carries the error code, its name, the message and the url last given to
        // play.
        AliyunLogger.logError(
            "MediaPlayerManagerError",
            "onPlayerError: code=$code, name=$name, msg=$msg url=${owner.currentUrl}",
        )
    }
}
