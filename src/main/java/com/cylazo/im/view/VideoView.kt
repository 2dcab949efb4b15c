/*
 * Shows a video with its own play mark, seek bar, time labels and mute button, using a media3
 * ExoPlayer set on the inflated PlayerView. Call setVideo to attach the listener, load the URL and
 * prepare the player. Playback is then toggled by startPlayer and resetPlayer. The first rendered
 * frame hides the cover image and starts a runnable that copies the position into the seek bar
 * every 500 ms, but only while playing. Seek-bar drags pause, then restart and seek. When the view
 * leaves the window the player is stopped and released, so nothing can play after that.
 */
package com.cylazo.im.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import android.view.MotionEvent
import com.cylazo.R
import com.cylazo.ext.buildMediaItem
import app.binding2.ImVideoViewBinding
import kotlinx.coroutines.Job
import ui.ViewUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

@SuppressLint("ClickableViewAccessibility")
class VideoView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    /**
     * Inflated without attaching, then added in init as the only child.
     */
    val binding = ImVideoViewBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Lazy, but init reads it, so the player exists from construction on.
     */
    private val player by lazy {
        ExoPlayer.Builder(context).build()
    }

    private var videoUrl: String = ""
    /**
     * Cancelled by resetPlayer and on detach; this class never assigns it.
     */
    var hideJob: Job? = null

    /**
     * Runs before the play mark toggles playback, with the tapped view.
     */
    var playClickListener: View.OnClickListener? = null

    /**
     * Works in whole seconds: a duration of 95500 ms gives max 95, and a position of 42300 ms
     * gives progress 42. It reposts itself only while playing, so a pause ends the chain until
     * startPlayer posts it again.
     */
    private val runnable by lazy {
        object : Runnable {
            override fun run() {
                if (player.isPlaying) {
                    binding.appCompatSeekBar.max = (player.duration.toInt()) / 1000
                    binding.appCompatSeekBar.progress = player.currentPosition.toInt() / 1000
                    postDelayed(this, 500)
                }
            }
        }
    }

    private val playerListener = object : Player.Listener {
        // The cover hides on the first frame, and polling starts 200 ms later.
        override fun onRenderedFirstFrame() {
            ViewUtils.hide(binding.videoBackground)
            postDelayed({
                runnable.run()
            }, 200)
        }

        override fun onVolumeChanged(volume: Float) {
            // Any volume below full shows the muted icon.
            binding.volumeView.setImageResource(if(volume < 1f) R.mipmap.volume_n else R.mipmap.volume_y)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // Buffering hides the controls. The end of playback brings back the paused state with
            // the start mark.
            if(playbackState == Player.STATE_BUFFERING){
                ViewUtils.hide(binding.playMarkImage)
                ViewUtils.hide(binding.mediaControllerLayout)
            }else if(playbackState == Player.STATE_ENDED){
                resetPlayer()
            }
        }
    }

    init {
        addView(binding.root)
        binding.playerView.player = player
        binding.playerView.resizeMode = 0
        // The built-in controller is off; this view draws its own controls.
        binding.playerView.useController = false
        // prepare() in setVideo therefore does not start playback by itself.
        player.playWhenReady = false
        binding.playMarkImage.setOnClickListener {
            playClickListener?.onClick(it)
            if(!player.isPlaying){
                startPlayer()
            }else{
                resetPlayer()
            }
        }
        binding.appCompatSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            // Fires for both user drags and poll updates. Progress is in seconds, so 95 becomes
            // 95000 ms and shows as "01:35".
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if(seekBar == null){
                    return
                }
                binding.currentTime.text = timeFormat.format(progress * 1000L)
                binding.durationTime.text = timeFormat.format(player.duration)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Pausing stops the poll chain, so it no longer moves the thumb while the user
                // drags.
                resetPlayer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                startPlayer()
                // Restarts first, then seeks to the chosen second times 1000.
                player.seekTo((seekBar?.progress?.toLong() ?: 0L) * 1000)
            }
        })
        binding.playerView.setOnTouchListener { _, event ->
            // A tap on the playing video shows the controls with the pause mark.
            if (event.action == MotionEvent.ACTION_UP && player.isPlaying) resetPlayer()
            // Returning true consumes every touch on the player view.
            true
        }
        binding.volumeView.setOnClickListener {
            // Tag 1 means muted. The tag starts unset, so the first tap takes the else branch and
            // mutes.
            if(binding.volumeView.tag == 1){
                setVolume(1f)
                binding.volumeView.setImageResource(R.mipmap.volume_y)
                binding.volumeView.tag = 0
            }else{
                setVolume(0f)
                binding.volumeView.setImageResource(R.mipmap.volume_n)
                binding.volumeView.tag = 1
            }
        }
    }
    private fun setVolume(volume: Float) {
        player.volume = volume
    }

    /**
     * While true, the next startPlayer seeks to the start first.
     */
    var firstPlay = true
    private val controlsEnabled = true

    /**
     * Order matters: removeCallbacks before post keeps a single poll chain running.
     */
    fun startPlayer() {
        ViewUtils.hide(binding.playMarkImage)
        ViewUtils.hide(binding.mediaControllerLayout)
        if(firstPlay && controlsEnabled){
            player.seekTo(0L)
        }
        firstPlay = false
        removeCallbacks(runnable)
        post(runnable)
        binding.playerView.onResume()
        player.seekTo(player.currentPosition)
        player.playWhenReady = true
    }

    /**
     * Adds playerListener on every call. isPlay chooses whether to start at once or wait on the
     * play mark.
     */
    fun setVideo(url: String, isPlay: Boolean) {
        videoUrl = url
        player.addListener(playerListener)
        player.setMediaItem(videoUrl.buildMediaItem())
        player.prepare()
        ViewUtils.show(binding.videoBackground)
        if(isPlay){
            startPlayer()
        }
    }

    /**
     * Pauses, then shows the start image and the controls. A failure while pausing is printed and
     * the controls still appear.
     */
    private fun resetPlayer() {
        if(controlsEnabled){
            hideJob?.cancel(null)
            try {
                binding.playerView.onPause()
                player.playWhenReady = false
            }catch (e: Exception){
                e.printStackTrace()
            }

            binding.playMarkImage.setImageResource(R.mipmap.video_start)
            ViewUtils.show(binding.playMarkImage)
            ViewUtils.show(binding.mediaControllerLayout)
        }
    }

    /**
     * Declared after init, which only reads it from callbacks that run later. UTC with "mm:ss"
     * wraps past an hour: 3700 s shows "01:40".
     */
    private val timeFormat = SimpleDateFormat("mm:ss", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * Releases the player and drops the pending poll. The view cannot play again after this.
     */
    override fun onDetachedFromWindow() {
        hideJob?.cancel(null)
        player.removeListener(playerListener)
        player.stop()
        player.release()
        removeCallbacks(runnable)
        super.onDetachedFromWindow()
    }

    /** Whether the play controls act (the player listeners of course/fragment read it). */
    val canPlay get() = controlsEnabled

    companion object{
        const val INITIAL_STATE = 0

        /** The view's player and progress poll, for the player listeners outside the class. */
        @JvmStatic
        fun playerOf(view: VideoView): ExoPlayer = view.player

        /**
         * Exposes the same runnable the view posts for progress polling.
         */
        @JvmStatic
        fun runnableOf(view: VideoView): Runnable = view.runnable

        /**
         * Returns the same instance as playerOf.
         */
        @JvmStatic
        fun getPlayer(view: VideoView): ExoPlayer = view.player
    }
}
