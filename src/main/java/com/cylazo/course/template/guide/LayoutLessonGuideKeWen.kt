/*
 * Plays a lesson video and keeps a panel of sentence text, pinyin and translation in step with the
 * playback position, then calls the ContinueListener when the user continues or skips. The
 * constructor binds the player and calls initLayout, which sizes the views, shows the first
 * sentence, builds the progress runnable and runs initVideo to register the player listener, load
 * the media and attach the touch, click and seek handlers. A runnable that reposts itself every 50
 * ms updates the seek bar, the time labels and the current sentence. It is started when the player
 * reports STATE_READY or on resume, and it is removed on pause, end or error. guideMode adds
 * analytics events, a skip button and a time-left badge.
 */
package com.cylazo.course.template.guide

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.widget.FrameLayout
import android.widget.SeekBar
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import app.adapter.BindingFrameLayout as BaseBindingLayout
import ui.hide as gone
import app.ui3.setVisibleOrGone as setVisible
import ui.show as visible
import com.cylazo.R
import com.cylazo.base.App
import app.binding2.LessonGuideKewenBinding as LayoutLessonGuideKewenBinding
import com.cylazo.ext.displayText
import com.cylazo.ext.runDelayed as postDelay
import com.cylazo.ext.resolveFilePath
import com.cylazo.ext.trackEvent
import com.cylazo.ext.trackEventWithParam
import com.cylazo.model.LessonGuide
import com.cylazo.util.DrawableUtil
import com.cylazo.util.LocalDataUtil
import util.dpToPx
import listener.ContinueListener
import w5.q_2
import kotlinx.coroutines.Job
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * fromNug only chooses the source tag that is attached to the guide-mode analytics events.
 */
@SuppressLint("ViewConstructor")
class LayoutLessonGuideKeWen(
    context: Context,
    val localPath: String,
    private val lesson: LessonGuide,
    val listener: ContinueListener?,
    private val guideMode: Boolean,
    private val fromNug: Boolean
) : BaseBindingLayout<LayoutLessonGuideKewenBinding>(context, LayoutLessonGuideKewenBinding::inflate) {

    /**
     * Assigned in initProgressUpdater, which initLayout runs before initVideo, so the listener and
     * handlers that post or remove it find it already set.
     */
    private lateinit var progressRunnable: Runnable
    /**
     * Sentence currently shown; the updater calls setContent only when the index it finds differs
     * from this one, so the panel is not rebuilt on every tick.
     */
    private var currentIndex: Int = 0
    /**
     * Set on end or error; when set, the play button seeks to 0 before resuming instead of
     * continuing from where playback stopped.
     */
    private var ended = false
    private var videoWidth = 0

    /**
     * Created on first use in the init block, so the instance bound to playerView is the same one
     * released in onDetachedFromWindow.
     */
    val player: ExoPlayer by lazy {
        ExoPlayer.Builder(context).e()
    }
    private var playerListener: Player.Listener? = null
    /**
     * Delayed job that hides the play button and controller 2 s after the player is ready; it is
     * cancelled on touch so controls the user just brought up stay visible.
     */
    private var seekJob: Job? = null
    /**
     * Appended to the pageview event name and sent as the "source" parameter of the click events.
     */
    private val source by lazy { if (fromNug) "nug" else "home" }
    private var flowVisible = true
    /**
     * Formats in UTC so that a millisecond count wrapped in a Date prints as elapsed time with no
     * local offset, e.g. 83000 gives "01:23".
     */
    var format = SimpleDateFormat("mm:ss", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }

    init {
        binding.root.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        binding.root.requestLayout()
        // In guide mode the skip button replaces continue until an end or error swaps them back.
        if (guideMode) {
            trackEvent("guide_video_pageview_$source", false)
            binding.skipGuideVideoView.visible()
            binding.continueView.gone()
        }
        player.n(true)
        binding.playerView.setPlayer(player)
        // The built-in controller is off; the play button, seek bar and time labels in this layout
        // take its place.
        binding.playerView.setUseController(false)
        initLayout()

        // Shared between the continue and skip buttons so that next() fires only once
        var enableNext = true
        binding.continueView.setClickListener {
            if (enableNext) {
                enableNext = false
                listener?.next()
            }
            // Continue clicks are still tracked after next() has already fired.
            if (guideMode) {
                trackEventWithParam("guide_video_continue_click", "source", source)
            }
        }
        binding.skipGuideVideoView.setOnClickListener {
            if (enableNext) {
                trackEventWithParam("guide_video_skipvideo_click", "source", source)
                enableNext = false
                listener?.next()
            }
        }
        binding.volumeView.setOnClickListener {
            if (guideMode) {
                trackEventWithParam("guide_video_mute_click", "source", source)
            }
            // The tag holds the mute state: 1 means muted, while 0 or no tag means sound on, so
            // the first click mutes.
            if (binding.volumeView.tag == 1) {
                setVolume(1f)
                binding.volumeView.setImageResource(R.drawable.icon_media_volume_normal)
                binding.volumeView.tag = 0
            } else {
                setVolume(0f)
                binding.volumeView.setImageResource(R.drawable.icon_media_volume_mute)
                binding.volumeView.tag = 1
            }
        }
    }

    private fun initProgressUpdater() {
        progressRunnable = object : Runnable {
            override fun run() {
                try {
                    if (player.E()) {
                        binding.appCompatSeekBar.max = player.H().toInt()
                        binding.appCompatSeekBar.progress = player.O().toInt()
                        binding.currentTime.text = format.format(Date(player.O()))
                        binding.durationTime.text = format.format(Date(player.H()))
                        // Whole seconds left, by integer division; e.g. 65000 and 12300 give 52.
                        binding.mediaTimeLeftView.text = ((player.H() - player.O()) / 1000).toString()
                        // Find the sentence whose time range contains the current position
                        var index = currentIndex
                        lesson.sentences?.let {
                            it.forEachIndexed { i, item ->
                                item.time?.let { time ->
                                    if (time[0] <= player.O()) {
                                        if (time.size == 2) {
                                            if (time[1] >= player.O()) {
                                                index = i
                                            }
                                        } else {
                                            index = i
                                        }
                                    }
                                }
                            }
                        }
                        if (index != currentIndex) {
                            currentIndex = index
                            setContent(index)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The runnable reschedules itself until removeCallbacks drops it.
                postDelayed(this, 50)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initVideo() {
        // resetSpeed goes through playerView.player, which the init block bound before calling
        // initLayout.
        resetSpeed()
        if (guideMode) {
            binding.mediaTimeLeftView.apply {
                background = DrawableUtil.createRoundDrawable("#4D000000", context.dpToPx(13))
                visible()
            }
        }

        playerListener = object : Player.Listener {
            // The error path does the same as STATE_ENDED: it marks the video ended, shows the
            // play icon, stops the updater and swaps skip for continue.
            override fun Z(error: PlaybackException) {
                super.Z(error)
                ended = true
                binding.play.setImageResource(R.drawable.icon_video_play)
                binding.play.visible()
                removeCallbacks(progressRunnable)
                binding.skipGuideVideoView.gone()
                binding.continueView.visible()
            }

            override fun E(playbackState: Int) {
                super.E(playbackState)
                when (playbackState) {
                    Player.STATE_READY -> {
                        // Each ready state starts the updater, restarts the 2 s hide timer and
                        // hides the placeholder background.
                        this@LayoutLessonGuideKeWen.post(progressRunnable)
                        seekJob?.cancel()
                        seekJob = postDelay(2000L) {
                            binding.play.gone()
                            binding.mediaControllerLayout.gone()
                        }
                        binding.videoBackground.gone()
                    }

                    Player.STATE_ENDED -> {
                        ended = true
                        binding.play.setImageResource(R.drawable.icon_video_play)
                        binding.play.visible()
                        this@LayoutLessonGuideKeWen.removeCallbacks(progressRunnable)
                        binding.skipGuideVideoView.gone()
                        binding.continueView.visible()
                    }
                }
            }
        }
        // Kept in a field so onDetachedFromWindow can unregister this listener.
        playerListener?.let { player.P(it) }

        val url = localPath.resolveFilePath(lesson.video)
        val mediaSource = createMediaSource(url)

        player.a(mediaSource)
        player.prepare()
        // Playback starts at the first sentence's first time value, or at 0 when there are no
        // sentences or that sentence has no times.
        player.seekTo(lesson.sentences?.getOrNull(0)?.time?.get(0)?.toLong() ?: 0L)
        binding.play.setOnClickListener {
            if (ended) {
                player.seekTo(0L)
                resumePlayback()
                binding.play.gone()
                binding.mediaControllerLayout.gone()
            } else {
                showPlayButton()
            }
        }
        binding.appCompatSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Only drags by the user seek; the updater's own progress writes arrive with fromUser
            // false, so they do not feed back into the player.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    player.seekTo(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        // A touch cancels the hide timer, makes the same player calls as pausePlayback and shows
        // the pause icon; the controller appears only outside guide mode. Returning false leaves
        // the touch unconsumed.
        binding.playerView.setOnTouchListener { view, motionEvent ->
            seekJob?.cancel()
            try {
                binding.playerView.z()
                player.n(false)
            } catch (error: Exception) {
                error.printStackTrace()
            }
            binding.play.setImageResource(R.drawable.icon_video_pause)
            binding.play.visible()
            if (!guideMode) {
                binding.mediaControllerLayout.visible()
            }
            false
        }
    }

    /**
     * Despite its name, this resumes playback and hides the play button and controller, logging
     * any exception.
     */
    private fun showPlayButton() {
        try {
            resumePlayback()
            binding.play.gone()
            binding.mediaControllerLayout.gone()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cancels the pending hide, unregisters the listener, then stops and releases the player; a
     * released ExoPlayer cannot be prepared again, so the view does not play after this.
     */
    override fun onDetachedFromWindow() {
        seekJob?.cancel()
        playerListener?.let { player.h(it) }
        player.stop()
        player.release()
        super.onDetachedFromWindow()
    }

    /**
     * The runnable is removed before it is posted, so resuming from a running state leaves only
     * one update chain.
     */
    private fun resumePlayback() {
        resetSpeed()
        ended = false
        removeCallbacks(progressRunnable)
        post(progressRunnable)
        binding.playerView.A()
        player.seekTo(player.currentPosition)
        player.n(true)
    }

    /**
     * Sets normal speed through the bound player; the safe call does nothing when no player is
     * bound.
     */
    private fun resetSpeed() {
        binding.playerView.player?.setPlaybackParameters(PlaybackParameters(1f))
    }

    private fun setVolume(volume: Float) {
        player.e(volume)
    }


    private fun createMediaSource(uri: String): MediaSource {
        val dateSourceFactory = q_2(context, "kewen")
        // HLS is chosen when ".m3u8" appears anywhere in the string, including before a query
        // string; everything else is treated as a progressive file.
        val mediaSource = if (uri.contains(".m3u8")) {
            HlsMediaSource.Factory(dateSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(uri)))
        } else {
            ProgressiveMediaSource.Factory(dateSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(uri)))
        }
        return mediaSource
    }

    fun initLayout(): LayoutLessonGuideKeWen {
        try {
            // The width is 11/12 of the screen and the height keeps a 322:182 ratio with integer
            // math; e.g. 1080 gives 990 by 559.
            videoWidth = App.screenWidth() * 11 / 12
            val videoHeight = videoWidth * 182 / 322
            binding.playerView.layoutParams.width = videoWidth
            binding.playerView.layoutParams.height = videoHeight
            binding.playerViewImage.layoutParams.width = videoWidth
            binding.playerViewImage.layoutParams.height = videoHeight
            binding.videoBackground.layoutParams.width = videoWidth
            binding.videoBackground.layoutParams.height = videoHeight
            binding.mediaControllerLayout.layoutParams.width = videoWidth
            val tr = binding.tr
            // The translation line shows unless the stored flag is false; it is shown by default.
            if (LocalDataUtil.getBoolean2("trShowOrHint", true)) {
                tr.visible()
            } else {
                tr.gone()
            }
            // These run in this order because initVideo's listener and handlers need
            // progressRunnable. Any exception is only logged, which leaves the steps after it
            // undone.
            setContent(0)
            initProgressUpdater()
            initVideo()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    /**
     * Also removes the updater, so the seek bar and sentence stay frozen until playback resumes.
     */
    fun pausePlayback() {
        try {
            binding.playerView.z()
            player.n(false)
            removeCallbacks(progressRunnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun setFlowVisible(visible: Boolean) {
        flowVisible = visible
        binding.recyclerFlowLayout.setVisible(visible)
    }

    /**
     * Does nothing when the sentences are null or empty or the index is past the end; otherwise it
     * fills the flow layout, sets its word colour and sets the translation text.
     */
    fun setContent(index: Int) {
        lesson.sentences?.let {
            if (it.isNotEmpty()) {
                if (index < it.size) {
                    val item = it[index]
                    binding.recyclerFlowLayout.setData(13, item.text?.displayText(), item.pinyin)
                    binding.recyclerFlowLayout.setWordColor(R.color.greyCC)
                    binding.tr.text = item.translation?.text?.displayText()
                }
            }
        }
    }
}
