package app.audio.player

import androidx.media3.common.PlaybackException
import androidx.media3.common.h0_2
import androidx.media3.exoplayer.b0_2
import com.cylazo.base.BaseAudioActivity
import com.cylazo.util.AliyunLogger

class PlayerEventListener(
    private val owner: AudioPlayer,
    private val player: b0_2,
) : h0_2 {

    override fun f(state: Int) {
        when (state) {
            3 -> {
                // On state 3, playMode follows player.A(): 1 with the recorder reset and
                // restarted, otherwise 2 with it stopped.
                if (player.A()) {
                    // Assumes errorListener.b_3 is a BaseAudioActivity; any other type throws
                    // ClassCastException.
                    val audioActivity = owner.errorListener.b_3 as BaseAudioActivity
                    audioActivity.playMode = 1
                    val audioRecorder = audioActivity.currentView
                    audioRecorder?.reset()
                    audioRecorder?.start()
                } else {
                    val audioActivity = owner.errorListener.b_3 as BaseAudioActivity
                    audioActivity.playMode = 2
                    val audioRecorder = audioActivity.currentView
                    audioRecorder?.stop()
                }
            }

            4 -> {
                val audioActivity = owner.errorListener.b_3 as BaseAudioActivity
                audioActivity.playMode = 5
                val audioRecorder = audioActivity.currentView
                // Read before the view is cleared, because the listener below needs it.
                val fromUser = audioRecorder?.getFromUser() ?: false
                audioRecorder?.stop()
                audioRecorder?.setRange(100, 100)
                audioRecorder?.setRange(-1, -1)
                // The view is detached before the listener runs, and soundPlayed is reset only
                // after the listener has read it.
                audioActivity.currentView = null
                audioActivity.playStatusListener?.onStateChanged(
                    audioActivity.soundPlayed,
                    fromUser,
                )
                audioActivity.soundPlayed = false
            }
        }
    }

    override fun b(error: PlaybackException) {
        logMediaPlayerManagerError(error)
        error.printStackTrace()
        // Progress polling stops before errorListener is told about the failure.
        owner.handler.removeCallbacks(owner.progressRunnable)
        owner.errorListener.E(error)
    }

    private fun logMediaPlayerManagerError(error: PlaybackException) {
        val code = error.errorCode
        val name = error.errorCodeName
        val msg = error.message
        // The current url is logged so the failing source can be identified.
        AliyunLogger.logError(
            "MediaPlayerManagerError",
            "onPlayerError: code=$code, name=$name, msg=$msg url=${owner.currentUrl}",
        )
    }
}
