/*
 * An abstract activity base that owns one AudioPlayer and sends all of its screen's audio through
 * it: recorder views via switchView, file paths via playFile and playWithListener, and bundled
 * effects via playSound. The methods share currentPath, currentView, playMode, soundPlayed and
 * playStatusListener, so whichever call ran last decides what the next switchView or finished
 * playback does. Effects and result sounds play only while resumed is true, which onResume sets
 * and onPause clears; onPause also stops the player. onDestroy stops playback, then releases the
 * underlying ExoPlayer, so the player must not be used after it.
 */
package com.cylazo.base

import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import app.audio.player.AudioFileReader
import app.audio.player.AudioPlayer
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.course.CourseActivity
import com.cylazo.event.BaseAudioEvent
import com.cylazo.ext.AppUtils
import com.cylazo.ext.Result
import com.cylazo.ext.runDelayed as launchDelayed
import ui.showToast
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.doAsync
import org.greenrobot.eventbus.ThreadMode
import app.ui.click.Recorder
import com.ralrato.SkEgnManager

abstract class BaseAudioActivity : CylaZoBaseActivity() {

    /**
     * Renames the getter generated for the delegated property, so it does not clash on the JVM
     * with the explicit getPlayer() below.
     */
    @get:JvmName("playerValue")
    private val player by lazy {
        // Built on first use, so no player exists until the first getPlayer() call.
        AudioPlayer(this)
    }

    fun getPlayer(): AudioPlayer {
        return player
    }

    var soundPlayed = false
    var resumed = false
    var playStatusListener: StateListener? = null
    var currentView: Recorder? = null
    var onceBackPending = false
    private var pendingText: String = ""
    private var stopEnabled = true
    var playMode: Int = -1
    var isDoubleClick = false
    private var currentPath: String = ""

    /**
     * Tapping the current view again acts by playMode; tapping any other view stops the old one
     * and plays the new one from the start.
     */
    fun switchView(view: Recorder) {
        // Compares with ==, so Recorder's equals decides whether this is the same view.
        if (currentView != null && currentView!! == view) {
            when (playMode) {
                1 -> {
                    // Stops only when the path is unchanged and the view is not recording. With
                    // currentPath "a.mp3", the same path and no recording, the player stops; while
                    // recording, or with another path, the file plays again.
                    if (!(currentPath == view.getPath() && !view.isRecording())) {
                        playFile(view.getPath(), false)
                    } else {
                        getPlayer().stop()
                    }
                }
                2 -> {
                    // Mode 2 continues from the paused position for the same path and starts a
                    // different path afresh.
                    if (currentPath == view.getPath()) {
                        getPlayer().resume()
                    } else {
                        playFile(view.getPath(), false)
                    }
                }
                else -> {
                    // Covers -1 (the initial value), the 3 that stopPlayer writes and any other
                    // mode; playback restarts from the beginning.
                    currentView = view
                    playFile(view.getPath(), false)
                }
            }
        } else {
            currentView?.stop()
            currentView = view
            playFile(view.getPath(), false)
        }
    }

    fun playWithListener(path: String?, playStatusListener: StateListener) {
        // A null or empty path does nothing and keeps the previous listener.
        if (!path.isNullOrEmpty()) {
            soundPlayed = false
            this.playStatusListener = playStatusListener
            this.currentPath = path
            // The path goes through AppUtils.resolveCachedFile first, so the player gets the
            // resolved file rather than the raw path.
            getPlayer().play(AppUtils.resolveCachedFile(path))
        }
    }

    /**
     * Unlike playWithListener, this leaves playStatusListener as it is, so a listener set earlier
     * still gets this playback's end.
     */
    fun playFile(path: String?, onePlay: Boolean = false) {
        if (!path.isNullOrEmpty()) {
            soundPlayed = false
            currentPath = path
            getPlayer().play(AppUtils.resolveCachedFile(path))
            if (onePlay) {
                val savedLevel = PrefsHelper.getString(0, "CylaZo", "level", "1")
                // A level that is missing or not a number counts as 1. "7" reaches the threshold
                // and sets oncePlay to 2 on a CourseActivity; "abc" gives 1 and changes nothing.
                if (((savedLevel ?: "").toIntOrNull() ?: 1) >= 5) {
                    (this as? CourseActivity)?.let {
                        it.oncePlay = 2
                    }
                }
            }
        }
    }

    /** A playback listener in the form some callers write (onPlaybackFinished for onStateChanged). */
    interface PlayStatusListener : StateListener {
        fun onPlaybackFinished(isPlaying: Boolean, sceneChange: Boolean)

        /**
         * Passes both flags on unchanged and in the same order.
         */
        override fun onStateChanged(first: Boolean, second: Boolean) = onPlaybackFinished(first, second)
    }

    /** Sets the listener told when a playback ends (the result screens' form). */
    fun setPlayStatusListener(listener: PlayStatusListener) {
        playStatusListener = listener
    }

    /** Whether stopping the player also stops this screen's audio; false keeps it playing while a next screen opens. */
    fun setReleaseOnStop(release: Boolean) {
        // With false, stopPlayer still stops currentView but returns before touching the player.
        stopEnabled = release
    }

    fun playAudio(path: String?, onePlay: Boolean = false) = playFile(path, onePlay)

    fun playAudio(path: String?, playStatusListener: StateListener) = playWithListener(path, playStatusListener)

    /** [playWithListener] with a step run when the playback ends. */
    fun playWithListener(path: String?, onComplete: () -> Unit) =
        playWithListener(path, StateListener { _, _ -> onComplete() })

    /** Runs [onComplete] when the next playback ends (the player reports the end to playStatusListener). */
    fun setOnPlayComplete(onComplete: () -> Unit) {
        playStatusListener = StateListener { _, _ -> onComplete() }
    }

    /** Plays [path] keeping the listener set before ([setOnPlayComplete]). */
    fun startPlayMedia(path: String?, onePlay: Boolean) = playFile(path, onePlay)

    /** An answer's result: its sound (the combo sound for a first right answer, else the wrong sound). */
    fun reportResult(result: Result) = playResultSound(result)

    /**
     * Starts no playback; it only arms the listener, so onceBack runs when the next playback
     * reports its end.
     */
    fun playWithBackCallback(onceBack: () -> Unit) {
        onceBackPending = true
        // Sets the player's speed back to 1 through setVolume.
        setVolume(1f)
        playStatusListener = object : StateListener {
            override fun onStateChanged(played: Boolean, fromUser: Boolean) {
                onceBack()
            }
        }
    }

    fun playResultSound(result: Result, reportedScore: Int = 1, path: String? = null) {
        // Clears the listener first, so an earlier callback does not fire for the result sound.
        playStatusListener = null
        if (resumed) {
            if (path.isNullOrEmpty()) {
                when (result) {
                    Result.Yes -> {
                        // A Yes with reportedScore 1 or lower plays the combo sound. A Yes with 2
                        // plays nothing, and any other Result plays "wrong".
                        if (reportedScore <= 1) {
                            playSound("combo/combo_01")
                        }
                    }
                    else -> {
                        playSound("wrong")
                    }
                }
            } else {
                soundPlayed = true
                playFile(path, false)
            }
        }
    }

    override fun isTaskDetailScreen(): Boolean {
        return true
    }

    override fun isAiCustomCreateActivity(): Boolean {
        return true
    }

    protected open fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reads the level before super.onCreate, and a null read is stored as "". initView runs
        // last, after the base setup has finished.
        level = PrefsHelper.getString(0, "CylaZo", "level", "1") ?: ""
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        // Runs before the release below. If stopEnabled is false, the player is not stopped here
        // but is still released.
        stopPlayer()
        val player = getPlayer()
        val exoPlayer = player.exoPlayer
        try {
            // Removes the progress callback and the listener before releasing, so no callback
            // reaches the released player. Failures are printed, and destruction goes on.
            player.handler.removeCallbacks(player.progressRunnable)
            exoPlayer.removeListener(player)
            exoPlayer.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        launchDelayed(AudioFileReader, 0L) { }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseAudioEvent) {

    }

    override fun onResume() {
        // resumed is set before the player resumes, so sounds requested from here on may play.
        resumed = true
        super.onResume()
        resumePlayer()
    }

    override fun onPause() {
        resumed = false
        super.onPause()
        pausePlayer()
    }

    fun pausePlayer() {
        // Stops the player rather than pausing it; resumePlayer later calls resume() on the same
        // player.
        getPlayer().stop()
    }

    fun resumePlayer() {
        getPlayer().resume()
    }

    fun playSound(name: String) {
        // Stops any current playback first. This also stops currentView, and when stopEnabled is
        // true it sets playMode to 3.
        stopPlayer()
        // Marked true even when nothing will play, such as when paused or with effects turned off.
        soundPlayed = true
        if (resumed) {
            // Effects are on unless the "soundEffects" preference is false.
            if (PrefsHelper.getBoolean(0, "CylaZo", "soundEffects", true)) {
                // Sound effects are bundled as mp3 files in the assets folder
                val player = getPlayer()
                val assetFileName = "$name.mp3"
                val speed = player.speed
                val exoPlayer = player.exoPlayer
                try {
                    // Drives ExoPlayer directly with an asset URI at the player's current speed,
                    // bypassing AudioPlayer.play and its path resolution.
                    exoPlayer.setPlaybackParameters(PlaybackParameters(speed))
                    val mediaItem = MediaItem.fromUri(Uri.parse("asset:///$assetFileName"))
                    exoPlayer.setMediaItem(mediaItem)
                    exoPlayer.prepare()
                    exoPlayer.setPlayWhenReady(true)
                    val handler = player.handler
                    val progressRunnable = player.progressRunnable
                    handler.removeCallbacks(progressRunnable)
                    // Restarts the progress polling 100 ms after start, with at most one instance
                    // queued.
                    handler.postDelayed(progressRunnable, 100L)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure is passed to the player's callback as an error.
                    player.callback.onError(e)
                }
            } else {
                // With effects off, the end is reported at once, so callers waiting on the
                // listener still move on.
                playStatusListener?.onStateChanged(soundPlayed, currentView?.getFromUser() == true)
            }
        }
    }

    /** A feedback sound of the app's assets ("coin", "exp", ...), as [playSound] plays it. */
    fun playFeedbackSound(name: String) = playSound(name)

    fun setVolume(value: Float) {
        getPlayer().speed = value
    }

    fun stopPlayer() {
        // currentView is stopped even when stopEnabled is false.
        currentView?.stop()
        if (!stopEnabled) return
        val player = getPlayer()
        // isStopping blocks re-entry while a stop is already running, such as when a view's stop
        // leads back here.
        if (player.isStopping) return
        player.isStopping = true
        try {
            player.handler.removeCallbacks(player.progressRunnable)
            // Calls stop only when the state is not 1 (Player.STATE_IDLE).
            if (player.exoPlayer.playbackState != 1) {
                player.exoPlayer.stop()
            }
            player.exoPlayer.clearMediaItems()
            // Casts the callback's activity to BaseAudioActivity, then sets playMode to 3 and
            // drops currentView, so the next switchView takes its branch for a new view.
            val activity = player.callback.activity as BaseAudioActivity
            activity.playMode = 3
            activity.currentView?.stop()
            activity.currentView = null
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Cleared in finally, so a failed stop does not block later stops.
            player.isStopping = false
        }
    }

    open fun stopAudio() = stopPlayer()

    open fun stopPlayback() = stopPlayer()

    fun stopPlay() = stopPlayer()

    @JvmName("isPlayerPlaying")
    fun isPlaying(): Boolean = getPlayer().exoPlayer.isPlaying

    open fun stopRecord() {
        SkEgnManager.getInstance(applicationContext).stopRecord()
    }

    fun showMessage(value: String) {
        doAsync {
            // Shows nothing once the activity is finishing.
            if (!this@BaseAudioActivity.isFinishing) this@BaseAudioActivity.showToast(value)
        }
    }

    companion object {
        const val NO_LEVEL = 0
    }
}
