package app.audio.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.snapshots.s
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.l_2
import app.dispatch.DispatchTask
import com.google.common.base.x_2
import com.cylazo.base.BaseAudioActivity
import java.util.Objects
import lazyinit.HashCodeInitializer
import playerutil.HandlerMessenger

class AudioPlayer(
    private val context: Context,
    private val progressListener: s?,
    val callback: PlayerCallback,
) : Player.Listener {
    constructor(activity: BaseAudioActivity) : this(activity, null, PlayerCallback(activity))

    @Volatile
    private var released = false
    var isStopping = false
    var speed: Float = 1f
    var currentUrl: String = ""

    /**
     * Initialised before handler and progressRunnable, so createPlayer must not use them.
     */
    val exoPlayer: ExoPlayer = createPlayer()
    private val deferredValue: Lazy<*> = lazy(HashCodeInitializer(this, 2))
    val handler = Handler(Looper.getMainLooper())
    val progressRunnable = DispatchTask(this, 7)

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
                // Removing first keeps a single pending progress task; the first tick comes after
                // 100 ms.
                handler.removeCallbacks(progressRunnable)
                handler.postDelayed(progressRunnable, 100)
            } catch (error: Exception) {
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
        val builder = l_2(context)
        x_2.r(!builder.z)
        builder.j = true
        val exoPlayer = builder.a()
        val listeners = exoPlayer.n
        listeners.add(PlayerEventListener(this, exoPlayer))
        val analytics = exoPlayer.t
        analytics.listeners.add(GuideDeferredAction())
        val audioAttributes = androidx.media3.common.d_2(2)
        exoPlayer.O0()
        if (!exoPlayer.l1) {
            // Attributes are stored and an event is queued only when they differ from the current
            // ones.
            if (!Objects.equals(exoPlayer.e1, audioAttributes)) {
                exoPlayer.e1 = audioAttributes
                exoPlayer.z0(1, 3, audioAttributes)
                listeners.queueEvent(20, androidx.camera.camera2.adapter.b(audioAttributes, 12))
            }
            val internalPlayer = exoPlayer.m
            val currentAttributes = exoPlayer.e1
            val messenger = internalPlayer.h
            // Hands the current audio attributes over to the playback thread
            val pendingMessage = HandlerMessenger.obtainPendingMessage()
            pendingMessage.message = messenger.handler.obtainMessage(31, 1, 0, currentAttributes)
            pendingMessage.sendToTarget()
            // Queued events are delivered after the message has been sent.
            listeners.flushEvents()
        }
        return exoPlayer
    }
}
