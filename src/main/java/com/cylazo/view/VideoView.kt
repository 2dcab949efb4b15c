/*
 * Shows a video in a fixed-ratio frame, with a play overlay, a seek bar, a time label and a mute
 * toggle. A single ExoPlayer is built lazily and attached to the PlayerView during init. loadVideo
 * attaches the state listener and prepares the media, and the first READY state starts play()
 * automatically. play() starts a 200 ms polling runnable that drives the seek bar, the label and
 * the progressUpdate callback. The poll stops on pause, on ENDED or when the view is detached, and
 * detaching also releases the player.
 */
package com.cylazo.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import com.cylazo.R
import com.cylazo.base.App
import app.binding2.VideoViewBinding
import com.cylazo.ext.AppUtils
import com.cylazo.ext.buildMediaItem
import com.cylazo.ext.loadImage
import kotlinx.coroutines.Job
import util.DensityUtils
import ui.hide
import ui.show
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

@SuppressLint("ClickableViewAccessibility")
class VideoView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    /**
     * Assigned once in init; the runnable and listeners read it, so none of them may run before
     * init has finished.
     */
    val binding: VideoViewBinding

    private val player by lazy {
        ExoPlayer.Builder(context).build()
    }

    /**
     * Keeps itself going by reposting every 200 ms through the view's handler, which is null while
     * the view is detached, so the loop then stops rescheduling.
     */
    private val runnable: Runnable by lazy {
        Runnable {
            val currentPos = player.currentPosition
            val bufferedPercentage = player.bufferedPercentage
            val totalDuration = player.duration

            // Duration stays unknown (an unset sentinel) until the media is ready, so the tick just
            // reschedules rather than dividing by it.
            if (totalDuration <= 0L) {
                handler?.postDelayed(runnable, 200L)
                return@Runnable
            }

            // Multiplying before dividing keeps the Long math exact, e.g. 30000 ms of 120000 ms
            // gives 3000000 / 120000 = 25 on a 0–100 bar.
            binding.appCompatSeekBar.progress = (currentPos * 100 / totalDuration).toInt()
            binding.appCompatSeekBar.secondaryProgress = bufferedPercentage
            binding.mediaControllerTextView.text =
                timeFormat.format((currentPos)) + "/" + timeFormat.format((totalDuration))
            progressUpdate.invoke(currentPos)

            handler?.postDelayed(runnable, 200L)
        }
    }

    init {
        val binding = VideoViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        this.binding = binding
        // The frame is the screen width minus 40 dp, with height at 322:190. For example, a width
        // of 644 px gives 644 * 190 / 322 = 380 px, and integer division truncates any remainder.
        val videoWidth = (App.screenWidth - DensityUtils.dpToPx(context, 40)).toInt()
        val videoHeight = videoWidth * 190 / 322
        binding.videoLayout.layoutParams.width = videoWidth
        binding.videoLayout.layoutParams.height = videoHeight
        binding.playerView.player = player
        binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        binding.playerView.useController = false
        player.playWhenReady = false
        // Tapping the overlay notifies the external listener first, then fades the background
        // image from alpha 1 to 0 over 200 ms and hides the overlay; it does not start playback
        // itself.
        binding.playMarkImage.setOnClickListener {
            playClickListener?.onClick(it)
            val canPlay = this.canPlay
            if (canPlay) {
                val alpha =
                    ValueAnimator.ofFloat(1f, 0.0f)
                alpha.duration = 200
                alpha.interpolator = AccelerateInterpolator()
                alpha.addUpdateListener { animation ->
                    binding.playerBgView.alpha = animation.animatedValue as Float
                }
                alpha.start()
            }
            binding.playMarkImage.visibility = View.GONE
            binding.playerView.showController()
        }
        binding.appCompatSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Maps the 0–100 bar back to milliseconds, e.g. progress 25 of 120000 ms seeks
                    // to 30000 ms.
                    player.seekTo((player.duration * progress / 100f).toLong())
                }
                binding.mediaControllerTextView.text =
                    timeFormat.format((player.currentPosition)) + "/" + timeFormat.format((player.duration))
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }

        })
        // A press starts playback when the player is stopped, or shows the controller when it is
        // playing.
        binding.playerView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (player.isPlaying) {
                        binding.playerView.showController()
                    } else {
                        play()
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the PlayerView still handles the
            // touch itself.
            false
        }
        binding.volumeView.setOnClickListener {
            toggleVolume()
        }
    }

    /**
     * Attached in loadVideo rather than init, because properties declared after the init block are
     * not yet initialised while init runs.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            when (playbackState) {
                Player.STATE_READY -> {
                    binding.progressBar.visibility = View.GONE
                    // Reapplies the mute state each time playback is ready, so a toggle made
                    // before loading still takes effect.
                    player.volume = if (binding.volumeView.tag == 1) 0f else 1f
                    // Only the first READY starts playback on its own, because play() clears
                    // firstPlay and later READY states leave playback alone.
                    if (firstPlay) play()
                }

                Player.STATE_BUFFERING -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                Player.STATE_ENDED -> {
                    // Stops the progress poll and swaps the overlay to the replay icon before
                    // notifying playFinished.
                    removeCallbacks(runnable)
                    binding.playMarkImage.visibility = View.VISIBLE
                    binding.playMarkImage.setImageResource(R.mipmap.video_replay)
                    playJob?.cancel()
                    playFinished.invoke()
                }

                Player.STATE_IDLE -> {

                }
            }
        }
    }

    /**
     * The view's tag holds the mute state, and listeners read it, so the icon, the tag and the
     * player volume are always changed together.
     */
    private fun toggleVolume() {
        // A tag of 1 marks the muted state
        if (binding.volumeView.tag == 1) {
            setVolume(1f)
            binding.volumeView.setImageResource(R.mipmap.volume_y)
            binding.volumeView.tag = 0
        } else {
            setVolume(0f)
            binding.volumeView.setImageResource(R.mipmap.volume_n)
            binding.volumeView.tag = 1
        }
    }

    var firstPlay = true
    val canPlay = true

    /**
     * UTC keeps millisecond durations from being shifted by the local zone offset, e.g. 75000 ms
     * formats as "01:15".
     */
    val timeFormat = SimpleDateFormat("mm:ss", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private var videoName = ""
    private val baseDir = ""
    /**
     * Recomputed on every read from baseDir and the current videoName.
     */
    private val playPath: String
        get() {
            return AppUtils.resolveResourcePath(baseDir, videoName)
        }

    var playClickListener: OnClickListener? = null

    /**
     * Defaults to a no-op, so the poll and the ENDED handler can invoke it without a null check.
     */
    internal var progressUpdate: (progress: Long) -> Unit = {}

    internal var playFinished: () -> Unit = {}

    /**
     * Replaces the video surface with a still image loaded from path.
     */
    fun setBgView(path: String) {
        binding.playerView.hide()
        binding.videoBackground.hide()
        binding.playerBgView.loadImage(path, 0, 0)
        binding.playerBgView.show()
    }

    /**
     * The source is built from videoName, with null treated as an empty name; failures while
     * setting up the player are only printed.
     */
    fun loadVideo(videoName: String?) {
        try {
            this.videoName = videoName ?: ""
            player.addListener(playerListener)
            player.setMediaItem(this.playPath.buildMediaItem())
            player.prepare()
            binding.videoBackground.hide()
            binding.pinyinLayout.hide()
            binding.tr.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    var playJob: Job? = null
    /**
     * Expects loadVideo to have been called first, since it only resumes the prepared player.
     */
    fun play() {
        binding.playMarkImage.hide()
        binding.mediaControllerLayout.hide()
        if (firstPlay && canPlay) {
            player.seekTo(0)
        }
        firstPlay = false
        // Removing before posting keeps exactly one polling chain alive when play() is called
        // repeatedly.
        removeCallbacks(runnable)
        post(runnable)
        binding.playerView.showController()
        binding.playerBgView.hide()
        // Re-seek to the current position before resuming playback
        player.seekTo(player.currentPosition)
        player.playWhenReady = true
    }

    private fun setVolume(value: Float) {
        player.volume = value
    }

    /**
     * Pauses and shows the start icon and the controls; unlike pause(), it keeps the progress poll
     * scheduled.
     */
    fun stop() {
        if (canPlay) {
            playJob?.cancel()
            try {
                binding.playerView.hideController()
                player.playWhenReady = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.playMarkImage.setImageResource(R.mipmap.video_start)
            binding.playMarkImage.show()
            binding.mediaControllerLayout.show()
        }
    }

    /**
     * Cancels the poll before pausing, so the seek bar and label freeze at the last reported
     * position.
     */
    fun pause() {
        removeCallbacks(runnable)
        try {
            binding.playerView.hideController()
            player.playWhenReady = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setVideoWidth(videoWidth: Int) {
        binding.videoLayout.layoutParams.width = videoWidth
        // Float math then truncation; the videoWidth property setter computes the same ratio in
        // integers.
        binding.videoLayout.layoutParams.height = (videoWidth * 190f / 322f).toInt()
        requestLayout()
    }
    /**
     * The listener is removed before stop() so the state change this causes reaches no handler,
     * and the released player cannot be used again by this view.
     */
    override fun onDetachedFromWindow() {
        playJob?.cancel()
        player.removeListener(playerListener)
        player.stop()
        player.release()
        removeCallbacks(runnable)
        super.onDetachedFromWindow()
    }

    fun setProgressUpdate(progressUpdate: (progress: Long) -> Unit) {
        this.progressUpdate = progressUpdate
    }

    fun setPlayFinished(playFinished: () -> Unit) {
        this.playFinished = playFinished
    }

    companion object {
        /** The view's player and progress poll, for the player listeners outside the class. */
        fun playerOf(view: VideoView): ExoPlayer = view.player

        /**
         * This is the same runnable instance the view reposts, so code that posts it from outside
         * should remove it first to avoid a second polling chain.
         */
        fun runnableOf(view: VideoView): Runnable = view.runnable

        /**
         * Returns the same instance as playerOf.
         */
        fun getPlayer(view: VideoView): ExoPlayer = view.player

        /** Loads videoName into the view; it starts playing once ready (the first play). */
        fun play(view: VideoView, videoName: String?) = view.loadVideo(videoName)
    }

    /** The video frame's width in px; the height follows at 322:190. */
    @set:JvmName("setVideoWidthValue")
    var videoWidth: Int
        get() = binding.videoLayout.layoutParams.width
        set(value) {
            // The JVM setter name is renamed so that it does not clash with the setVideoWidth(Int)
            // method; unlike that method, it requests layout on the frame rather than on this
            // view.
            binding.videoLayout.layoutParams.width = value
            binding.videoLayout.layoutParams.height = value * 190 / 322
            binding.videoLayout.requestLayout()
        }
}
