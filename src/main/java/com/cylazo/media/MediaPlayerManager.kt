/*
 * Wraps one ExoPlayer to play remote URLs, local file paths or bundled assets, and passes playback
 * events to an optional PlaybackCallback. Each play call sets the speed, loads one media item,
 * starts playback and restarts a main-thread runnable that reports position and duration every 200
 * ms while playing. pause, stop and release cancel that runnable. release must come last, since
 * the player is not used again afterwards. The companion exposes fixed state codes for callers.
 */
package com.cylazo.media

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.cylazo.ext.logMessage
import com.cylazo.util.AliyunLogger

class MediaPlayerManager(
    private val appContext: Context,
    val progressListener: (Long, Long) -> Unit = { _, _ -> },
    val playbackCallback: PlaybackCallback?
) : Player.Listener {

    private val player = ExoPlayer.Builder(appContext).build().apply {
        addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    ExoPlayer.STATE_READY -> {
                        // STATE_READY is reached both when playback starts and when a prepared
                        // item is paused, so isPlaying decides which callback is sent.
                        if (this@apply.isPlaying) playbackCallback?.onPlay()
                        else playbackCallback?.onPause()
                    }
                    ExoPlayer.STATE_ENDED -> playbackCallback?.onComplete()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                // currentUrl ties the logged failure to the last URL given to playUrl.
                val errorMessage = "onPlayerError:" + error.errorCode + " " + error.errorCodeName + " " + error.message + " currentUrl:" + currentUrl
                logMessage(this, errorMessage)
                AliyunLogger.logDebug("MediaPlayerManagerError", errorMessage)
                error.printStackTrace()
            }
        })
    }
    private val resourceUrl by lazy {
        "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${appContext.packageName}/"
    }
    private val handler = Handler(Looper.getMainLooper())
    private val progressRunnable = object : Runnable {
        override fun run() {
            if (player.isPlaying) {
                progressListener(player.currentPosition, player.duration)
            }
            // This reschedules itself even when not playing, so ticks continue until
            // removeCallbacks is called; only the listener call is skipped.
            handler.postDelayed(this, 200L)
        }
    }

    private var currentUrl = ""
    // Default speed for later play calls; 1.0f is the normal rate.
    private var playbackSpeed = 1.0f

    fun playUrl(url: String, speed: Float = playbackSpeed) {
        currentUrl = url
        player.playbackParameters = PlaybackParameters(speed)
        // Any URL containing "http", including https, is streamed; everything else is treated as a
        // local path.
        if (url.contains("http")) {
            playFromUri(url)
        } else {
            playFromFile(url)
        }
    }

    fun playAsset(assetFileName: String, speed: Float = playbackSpeed) {
        player.playbackParameters = PlaybackParameters(speed)
        val resourceUri = Uri.parse("asset:///$assetFileName")
        val mediaItem = MediaItem.fromUri(resourceUri)
        player.setMediaItem(mediaItem)
        player.prepare()
        player.play()
        handler.removeCallbacks(progressRunnable)
        handler.post(progressRunnable)
    }

    private fun playFromUri(uri: String) {
        val mediaItem = MediaItem.fromUri(Uri.parse(uri))
        player.setMediaItem(mediaItem)
        player.prepare()
        player.play()
        // Removing first keeps at most one pending runnable. Otherwise repeated play calls would
        // stack runnables and report progress several times per 200 ms.
        handler.removeCallbacks(progressRunnable)
        handler.post(progressRunnable)
    }

    private fun playFromFile(path: String) {
        val mediaItem = MediaItem.fromUri(Uri.parse("file://$path"))
        player.setMediaItem(mediaItem)
        player.prepare()
        player.play()
        handler.removeCallbacks(progressRunnable)
        handler.post(progressRunnable)
    }

    fun stop() {
        player.stop()
        playbackCallback?.onStop()
        handler.removeCallbacks(progressRunnable)
    }

    fun pause() {
        player.pause()
        playbackCallback?.onPause()
        handler.removeCallbacks(progressRunnable)
    }

    fun resume() {
        // Skipping when already playing avoids a duplicate onPlay and restarting the ticker.
        if (!player.isPlaying) {
            player.play()
            playbackCallback?.onPlay()
            handler.removeCallbacks(progressRunnable)
            handler.post(progressRunnable)
        }
    }

    fun release() {
        // The runnable is cancelled before release so it never queries a released player.
        handler.removeCallbacks(progressRunnable)
        player.release()
    }

    fun setPlaybackSpeed(speed: Float) {
        // The speed is only stored; current playback keeps its rate until the next playUrl or
        // playAsset.
        playbackSpeed = speed
    }

    companion object Companion {
        private const val INVALID_STATE = -1
        private const val PLAYING_STATE = 1
        private const val PAUSED_STATE = 2
        private const val READY_STATE = 3
        private const val STOPPED_STATE = 5

        fun getInvalidState() = INVALID_STATE

        fun getPausedState() = PAUSED_STATE

        fun getPlayingState() = PLAYING_STATE

        fun getReadyState() = READY_STATE

        fun getStoppedState() = STOPPED_STATE
    }

}
