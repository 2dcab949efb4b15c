/*
 * Plays a local file or an http(s) URL through one ExoPlayer and keeps the hosting
 * BaseAudioActivity's playMode and recorder view in step. play loads and starts the media, then
 * schedules progressRunnable on a main-thread Handler. stop and resume toggle playWhenReady, set
 * playMode to 2 or 1, and stop or restart the activity's currentView. PlayerEventListener,
 * registered by createPlayer, shares the handler and task and clears the task on errors. Each path
 * that posts the task removes it first, so at most one is queued.
 */
package app.audio.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.snapshots.s
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.dispatch.DispatchTask
import com.cylazo.base.BaseAudioActivity
import java.util.Objects
import lazyinit.HashCodeInitializer

class AudioPlayer(
    private val context: Context,
    private val progressListener: s?,
    val callback: PlayerCallback,
) : Player.Listener {
    /**
     * Uses the activity as the context and passes no progress listener, so onProgress reports
     * nothing. The activity is also wrapped in a new PlayerCallback.
     */
    constructor(activity: BaseAudioActivity) : this(activity, null, PlayerCallback(activity))

    @Volatile
    private var released = false
    var isStopping = false
    var speed: Float = 1f
    var currentUrl: String = ""

    /**
     * Built during construction, before handler and progressRunnable are initialized. The listener
     * added in createPlayer reads them only when a player event arrives.
     */
    val exoPlayer: ExoPlayer = createPlayer()
    private val deferredValue: Lazy<*> = lazy(HashCodeInitializer(this, 2))
    val handler = Handler(Looper.getMainLooper())
    val progressRunnable = DispatchTask(this, 7)

    /** The ExoPlayer the progress task polls. */
    val player: ExoPlayer
        get() = exoPlayer

    /** Where the progress task reports the position and duration (ms) while playing. */
    val onProgress: (Long, Long) -> Unit
        get() = { position, duration -> progressListener?.invoke(position, duration) }

    /** The main-thread handler the progress task reposts itself on. */
    val progressHandler: Handler
        get() = handler

    fun play(url: String) {
        currentUrl = url
        // The stored speed is applied again on every play call.
        exoPlayer.setPlaybackParameters(PlaybackParameters(speed))
        if (url.startsWith("http")) {
            try {
                val mediaItem = MediaItem.fromUri(Uri.parse(url))
                exoPlayer.setMediaItem(mediaItem)
                exoPlayer.prepare()
                exoPlayer.playWhenReady = true
                handler.removeCallbacks(progressRunnable)
                handler.postDelayed(progressRunnable, 100)
            } catch (error: Exception) {
                // A failure to build or prepare the item is printed and passed to
                // callback.onError. By then currentUrl already holds the new url.
                error.printStackTrace()
                callback.onError(error)
            }
        } else {
            try {
                val mediaItem = MediaItem.fromUri(Uri.parse("file://$url"))
                exoPlayer.setMediaItem(mediaItem)
                exoPlayer.prepare()
                exoPlayer.playWhenReady = true
                handler.removeCallbacks(progressRunnable)
                handler.postDelayed(progressRunnable, 100)
            } catch (error: Exception) {
                error.printStackTrace()
                callback.onError(error)
            }
        }
    }

    /**
     * Errors here are printed only and never reach callback.
     */
    fun stop() {
        try {
            // Pauses rather than releasing, so resume can continue the same item.
            exoPlayer.playWhenReady = false
            val audioActivity = callback.activity as BaseAudioActivity
            audioActivity.playMode = 2
            val audioRecorder = audioActivity.currentView
            audioRecorder?.stop()
            handler.removeCallbacks(progressRunnable)
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    fun resume() {
        try {
            // Acts only when playWhenReady is false; progress is posted at once, unlike the 100 ms
            // delay in play.
            if (!exoPlayer.playWhenReady) {
                exoPlayer.playWhenReady = true
                val audioActivity = callback.activity as BaseAudioActivity
                audioActivity.playMode = 1
                val audioRecorder = audioActivity.currentView
                audioRecorder?.reset()
                audioRecorder?.start()
                handler.removeCallbacks(progressRunnable)
                handler.post(progressRunnable)
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    @Suppress("DEPRECATION")
    private fun createPlayer(): ExoPlayer {
        val builder = ExoPlayer.Builder(context)
        // With this set, ExoPlayer pauses by itself when audio becomes noisy, for example when
        // headphones are unplugged.
        builder.setHandleAudioBecomingNoisy(true)
        val exoPlayer = builder.build()
        exoPlayer.addListener(PlayerEventListener(this, exoPlayer))
        exoPlayer.addAnalyticsListener(GuideDeferredAction())
        val audioAttributes = AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).build()
        // The attributes go to the playback thread with audio focus handling on.
        exoPlayer.setAudioAttributes(audioAttributes, true)
        return exoPlayer
    }
}
