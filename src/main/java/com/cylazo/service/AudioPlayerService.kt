/*
 * Runs a bound service that plays one audio clip at a time through a single MediaPlayer. The clip
 * comes either from a file path resolved against a local directory or from an asset descriptor.
 * Clients get the instance through LocalBinder, then call play or playAsset, followed by pause,
 * resume, stop and the position and duration getters. Each start call releases any earlier player,
 * builds a new one and prepares it asynchronously. The prepared, completion and error listeners
 * then update the shared state field and broadcast it as a PlayServiceEvent.
 */
package com.cylazo.service

import android.app.Service
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Binder
import android.os.Build
import android.os.IBinder

import com.cylazo.event.PlayServiceEvent
import com.cylazo.ext.postEvent
import com.cylazo.ext.resolveFilePath
import com.cylazo.ext.logMessage

import java.io.IOException

class AudioPlayerService : Service() {

    /**
     * Integer playback states carried by PlayServiceEvent; stateReleased is private, so outside
     * code sees it only as the raw value inside events.
     */
    companion object PlaybackState {
        @JvmStatic
        val stateNone = -1

        @JvmStatic
        val statePlaying = 1

        @JvmStatic
        val statePaused = 2

        @JvmStatic
        val stateStopped = 3

        private val stateReleased = 4

        @JvmStatic
        val stateCompleted = 5
    }

    private val binder = LocalBinder()
    /**
     * Null until the first play or playAsset call; each of those calls replaces it with a fresh
     * instance.
     */
    private var player: MediaPlayer? = null
    private var state = stateNone
    /**
     * Last position read while playing, so getPosition keeps returning it after a pause or
     * completion.
     */
    private var position = 0

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    /**
     * Read only when play builds its PlaybackParams, so a change takes effect on the next play
     * call; completion and errors reset it to normal speed.
     */
    private var speed = 1.0f
    fun setSpeed(speed: Float) {
        this.speed = speed
    }

    /**
     * Last requested path, stored as given before it is resolved against the local directory.
     */
    private var path = ""
    fun play(localFileDir: String, path: String) {
        this.path = path
        try {
            // Tears down any earlier player so only one clip plays; a failure here is printed and
            // setup of the new player still goes on.
            if (player != null) {
                try {
                    player?.reset()
                    player?.release()
                    state = stateReleased
                    player = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Playing is announced before preparation starts; the prepared listener later confirms
            // it, or reports stateCompleted if start throws.
            state = statePlaying
            postEvent(PlayServiceEvent(state))
            player = MediaPlayer()
            player?.setOnCompletionListener { mp ->
                speed = 1.0f
                state = stateCompleted
                postEvent(PlayServiceEvent(state))
            }
            player?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            try {
                player?.setDataSource(resolveFilePath(localFileDir, path))

                // PlaybackParams needs API 23. AUDIO_FALLBACK_MODE_FAIL makes playback fail rather
                // than fall back when the speed can't be applied, and pitch stays at 1 so only
                // tempo changes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val ps = PlaybackParams()
                    ps.audioFallbackMode = PlaybackParams.AUDIO_FALLBACK_MODE_FAIL;
                    ps.pitch = 1f
                    ps.speed = speed
                    player?.playbackParams = ps
                }
                player?.prepareAsync()
            } catch (e: Exception) {
                speed = 1.0f
                e.printStackTrace()
                state = stateCompleted
                postEvent(PlayServiceEvent(state))
            }
            player?.setOnPreparedListener {
                try {
                    it.start()
                    state = statePlaying
                } catch (e: Exception) {
                    e.printStackTrace()
                    state = stateCompleted
                }
                postEvent(PlayServiceEvent(state))
            }
            // Returning false tells MediaPlayer the error was not handled, which under its
            // contract leads it to call the completion listener as well.
            player?.setOnErrorListener { mp, what, extra ->
                try {
                    speed = 1.0f
                    mp?.release()
                } catch (e: Exception) {
                    e?.printStackTrace()
                }
                state = stateReleased
                postEvent(PlayServiceEvent(state))
                false
            }
        } catch (e: Throwable) {
            speed = 1.0f
            e?.printStackTrace()
        }
    }

    /**
     * Plays the slice of an asset file given by the descriptor's offset and length, optionally at
     * a fixed volume; unlike play, it leaves speed untouched and sets no PlaybackParams.
     */
    fun playAsset(afd: AssetFileDescriptor,volume:Float) {
        try {
            try {
                if(player != null){
                    player?.release()
                    state = stateReleased
                    player = null
                }
            }catch (e: Exception) {
                e.printStackTrace()
            }
            // Posts whatever state is current, which is stateReleased if a player was just freed,
            // before the new clip is built.
            postEvent(PlayServiceEvent(state))
            player = MediaPlayer()
            player?.setOnCompletionListener { mp ->
                state = stateCompleted
                postEvent(PlayServiceEvent(state))
            }
            player?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            try {
                player?.setDataSource(afd.fileDescriptor,afd.startOffset,afd.length);
                player?.prepareAsync()
            } catch (e: SecurityException) {
                e.printStackTrace()
                state = stateCompleted
                postEvent(PlayServiceEvent(state))
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                state = stateCompleted
                postEvent(PlayServiceEvent(state))
            } catch (e: IOException) {
                e.printStackTrace()
                state = stateCompleted
                postEvent(PlayServiceEvent(state))
            }
            player?.setOnPreparedListener {
                try {
                    it.start()
                    // A volume of zero or below keeps the player's default level; otherwise the
                    // same value goes to both channels.
                    if(volume>0){
                        it.setVolume(volume,volume)
                    }
                    state = statePlaying
                } catch (e: Exception) {
                    e.printStackTrace()
                    state = stateCompleted
                }
                postEvent(PlayServiceEvent(state))
            }
            // Returning true marks the error as handled, so MediaPlayer does not go on to the
            // completion listener.
            player?.setOnErrorListener { mp, what, extra ->
                mp?.release()
                state = stateReleased
                postEvent(PlayServiceEvent(state))
                true
            }
        }catch (e: Throwable) {
            e?.printStackTrace()
        }
    }

    /**
     * Reads the live position only while playing; otherwise, or if the player throws, it returns
     * the value cached by an earlier call, which starts at 0.
     */
    fun getPosition(): Int {
        try {
            if (player?.isPlaying == true) {
                position = player?.currentPosition ?: 0
            }
        } catch (e: Exception) {
            logMessage(e.localizedMessage ?: "")
        }
        return position
    }

    /**
     * Returns 0 unless the player exists and is playing right now, so a paused clip reports no
     * duration.
     */
    fun getDuration(): Int {
        var isPlaying = false
        var duration = 0
        try {
            isPlaying = player?.isPlaying ?: false
        } catch (e: Exception) {
            logMessage(e.localizedMessage ?: "")
        }
        if (player != null && isPlaying) duration = player?.duration ?: 0
        return duration
    }

    fun pause() {
        try {
            // The paused state and its event go out even when there is no player or it is not
            // playing, and that state is what lets resume call start.
            state = statePaused
            postEvent(PlayServiceEvent(state))
            if (player != null) {
                if (player?.isPlaying ?: false) player?.pause()
            }
        } catch (e: Throwable) {
            logMessage(e.localizedMessage ?: "")
        }
    }

    fun resume() {
        try {
            // Only a paused service resumes; in any other state this call does nothing.
            if (state == statePaused) {
                player?.start()
                state = statePlaying
                postEvent(PlayServiceEvent(state))
            }
        } catch (e: Throwable) {
            logMessage(e.localizedMessage ?: "")
        }
    }

    fun stop() {
        // State and event are posted first, so listeners learn of the stop even if the player
        // calls below throw.
        state = stateStopped
        postEvent(PlayServiceEvent(state))
        try {
            if (player?.isPlaying ?: false) player?.stop()
            player?.release()
            player?.reset()
        } catch (e: Throwable) {
            logMessage(e.localizedMessage ?: "")
        }
    }

    /**
     * Returned from onBind so clients in the same process can call the service's methods directly.
     */
    inner class LocalBinder : Binder() {
        fun getService(): AudioPlayerService {
            return this@AudioPlayerService
        }
    }

}
