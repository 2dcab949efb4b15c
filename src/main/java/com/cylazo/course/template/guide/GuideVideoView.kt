/*
 * Plays a lesson guide's video with a custom controller and keeps the matching sentence, pinyin
 * and translation on screen. init sizes the views and wires the buttons, then calls layoutViews,
 * which shows sentence 0, creates the progress runnable and only then calls initPlayer. initPlayer
 * loads the video, seeks to the first sentence's start and installs play, seek and touch handlers
 * that start or stop GuideProgressRunnable. That runnable drives setContent through
 * currentSentenceIndex. The player is released when the view leaves the window.
 */
package com.cylazo.course.template.guide

import com.cylazo.course.view.PinYinData
import android.view.View
import android.widget.FrameLayout
import androidx.datastore.preferences.AnalyticsTracker
import androidx.media3.common.PlaybackParameters
import androidx.media3.exoplayer.ExoPlayer
import listener.GuideListener
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.course.LessonGuideActivity
import com.cylazo.course.fragment.PlayerEventHandler
import com.cylazo.course.fragment.PlayerSeekListener
import com.cylazo.ext.DictWordHelper
import com.cylazo.ext.buildMediaItem
import com.cylazo.ext.withRtlMark
import com.cylazo.model.LessonGuide
import app.binding2.LessonGuideKewenBinding
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import ui.ViewUtils
import util.DensityUtils
import app.adapter.BindingFrameLayout

/**
 * showTracking turns on analytics, the skip button and the remaining-time badge, and it hides the
 * continue button.
 */
class GuideVideoView(context: LessonGuideActivity,
                     val localPath: String,
                     val lessonGuide: LessonGuide,
                     val listener: GuideListener?,
                     private val showTracking: Boolean,
                     val muteOnStart: Boolean
                     ) : BindingFrameLayout<LessonGuideKewenBinding>(context, LessonGuideKewenBinding::inflate) {

    /** The video starts muted (the new-user guide): the guide's source is then "nug". */
    val isVolumnClose: Boolean
        get() = muteOnStart

    /**
     * Set in layoutViews to 11/12 of the screen width.
     */
    var videoWidth = 0
    /**
     * True while the play button or a touch has started the progress loop, and false once it has
     * been stopped.
     */
    var progressActive = false
    /** Set when the video ended or failed (the play mark shows the replay icon). */
    var isCompleted = false
    /**
     * Must be assigned before the play, touch or resetPlayback handlers run. layoutViews assigns
     * it just before initPlayer installs those handlers.
     */
    lateinit var runnable: GuideProgressRunnable
    var job : Job? = null
    /**
     * Index of the sentence shown; GuideProgressRunnable updates it.
     */
    var currentSentenceIndex = DEFAULT_INDEX
    private var playerListener: PlayerEventHandler? = null

    // Formats playback positions as minutes and seconds
    var format = SimpleDateFormat("mm:ss", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }


    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * The shared flag makes the skip event and continueLesson happen only on the first click
         * through either button.
         */
        fun onSkipClick(ref: Ref.BooleanRef, view: GuideVideoView) {
            if (ref.element) {
                AnalyticsTracker.logEvent(view, "guide_video_skipvideo_click", "source", view.source)
                ref.element = false
                view.listener?.let { (it as GuideListener).continueLesson() }
            }
        }

        /**
         * Unlike skip, this logs every click when tracking is on, but it continues the lesson only
         * while the shared flag is still true.
         */
        fun onContinueClick(ref: Ref.BooleanRef, view: GuideVideoView, it: View) {
            if (ref.element) {
                ref.element = false
                view.listener?.let { listener -> (listener as GuideListener).continueLesson() }
            }
            if (view.showTracking) {
                AnalyticsTracker.logEvent(view, "guide_video_continue_click", "source", view.source)
            }
        }

        fun toggleVolume(view: GuideVideoView) {
            if (view.showTracking) {
                AnalyticsTracker.logEvent(view, "guide_video_mute_click", "source", view.source)
            }
            // A tag of 1 means muted. Any other tag, including none, takes the else branch, so the
            // first click mutes and sets the tag to 1.
            if (view.binding.volumeView.tag == 1) {
                view.setVolume(1F)
                view.binding.volumeView.setImageResource(R.mipmap.volume_y)
                view.binding.volumeView.tag = 0
            } else {
                view.setVolume(0F)
                view.binding.volumeView.setImageResource(R.mipmap.volume_n)
                view.binding.volumeView.tag = 1
            }
        }
    }

    fun setVolume(volume: Float) {
        player.volume = volume
    }

    /**
     * Created on first use during init and released in onDetachedFromWindow, after which it must
     * not be used again.
     */
    val player: ExoPlayer by lazy {
        ExoPlayer.Builder(context).build()
    }

    /**
     * Checked in priority order: a guide with both sentences and a video reports "sentence".
     */
    private val source: String by lazy {
        lessonGuide.run { return@lazy if (sentences != null) "sentence" else if (video != null) "video" else "picture" }
    }

    init {
        try {
            binding.root.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            binding.root.requestLayout()
            if (showTracking) {
                AnalyticsTracker.logEvent(this, "guide_video_pageview_$source")
                ViewUtils.show(binding.skipGuideVideoView)
                ViewUtils.hide(binding.continueView)
            }
            // Set before the media is prepared, so playback begins as soon as initPlayer's prepare
            // completes.
            player.playWhenReady = true
            binding.playerView.player = player
            // The built-in controller is off because mediaControllerLayout serves as the
            // controller and is toggled by touch.
            binding.playerView.useController = false
            layoutViews()
            // One flag is shared by the continue and skip buttons.
            val ref = Ref.BooleanRef().apply { element = true }
            binding.continueView.setClickListener {
                onContinueClick(ref, this, binding.continueView)
            }
            binding.skipGuideVideoView.setOnClickListener {
                onSkipClick(ref, this)
            }
            binding.volumeView.setOnClickListener {
                toggleVolume(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initPlayer() {
        binding.playerView.player?.setPlaybackParameters(PlaybackParameters(1.0f))
        if (showTracking) {
            val radius = DensityUtils.dip(context, 13)
            val drawable = com.huawei.hms.adapter.PrefsHelper.createDrawable("#4D000000", "color")
            com.huawei.hms.adapter.PrefsHelper.setRoundBackground("#4D000000", drawable, radius, binding.mediaTimeLeftView, drawable)
            ViewUtils.show(binding.mediaTimeLeftView)
        }
        val eventHandler = PlayerEventHandler(this, 2)
        playerListener = eventHandler
        // The handler is kept in playerListener so onDetachedFromWindow can remove it.
        player.addListener(eventHandler)
        val video = lessonGuide.video
        // Without a video, no media item is set and the player is never prepared.
        if (video != null) {
            val mediaItem = video.buildMediaItem()
            player.setMediaItem(mediaItem)
            player.prepare()
            // Starts at the first sentence's start time, or 0 when it is missing: a first time of
            // [2500, 6000] seeks to 2500.
            player.seekTo(lessonGuide.sentences?.firstOrNull()?.time?.firstOrNull()?.toLong() ?: 0L)
        }
        // Pausing also stops the progress loop, and playing restarts it.
        binding.play.setOnClickListener {
            player.run {
                if (isPlaying) {
                    progressActive = false
                    removeCallbacks(runnable)
                    pause()
                } else {
                    post(runnable)
                    progressActive = true
                    play()
                }
            }
        }
        binding.appCompatSeekBar.setOnSeekBarChangeListener(PlayerSeekListener(this, 2))
        // Toggles the custom controller and the progress loop. Returning false leaves the touch
        // unconsumed.
        binding.playerView.setOnTouchListener { _, _ ->
            if (binding.mediaControllerLayout.visibility != View.VISIBLE) {
                post(runnable)
                progressActive = true
                binding.mediaControllerLayout.visibility = View.VISIBLE
            } else {
                progressActive = false
                removeCallbacks(runnable)
                binding.mediaControllerLayout.visibility = View.GONE
            }
            false
        }
    }

    fun layoutViews() {
        try {
            videoWidth = App.screenWidth * 11 / 12
            // Keeps a 322:182 frame: a 1080 px screen gives a width of 990 and a height of
            // 990*182/322 = 559.
            val videoHeight = videoWidth * 182 / 322
            binding.videoLayout.layoutParams.width = videoWidth
            binding.playerView.layoutParams.width = videoWidth
            binding.playerView.layoutParams.height = videoHeight
            binding.playerViewImage.layoutParams.width = videoWidth
            binding.playerViewImage.layoutParams.height = videoHeight
            binding.videoBackground.layoutParams.width = videoWidth
            binding.videoBackground.layoutParams.height = videoHeight
            binding.mediaControllerLayout.layoutParams.width = videoWidth
            // The translation is shown unless the preference has been set to false, because the
            // default is true.
            if (AppContextHolder.getContext().getSharedPreferences("CylaZo", 0).getBoolean("trShowOrHint", true)) {
                ViewUtils.show(binding.tr)
            } else {
                ViewUtils.hide(binding.tr)
            }
            // The runnable must exist before initPlayer installs the handlers that post it.
            setContent(DEFAULT_INDEX)
            runnable = GuideProgressRunnable(this)
            initPlayer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun resetPlayback() {
        binding.playerView.player?.let { player ->
            player.setPlaybackParameters(PlaybackParameters(1.0f))
        }
        progressActive = false
        // Removing the runnable before posting it keeps a single polling loop running, not two.
        removeCallbacks(runnable)
        post(runnable)
        binding.playerView.hideController()
        val position = player.contentPosition
        // Seeking to the current content position keeps the place and resumes playback there.
        player.seekTo(position)
        player.playWhenReady = true
    }

    /**
     * The job is cancelled and the listener removed before the player is stopped and released.
     */
    override fun onDetachedFromWindow() {
        job?.cancel(null)
        playerListener?.run {
            player.removeListener(this)
        }
        player.stop()
        player.release()
        super.onDetachedFromWindow()
    }

    fun setContent(i: Int) {
        // Any open dictionary popup is closed before the content changes.
        DictWordHelper.currentPopup?.popupWindow?.dismiss()
        DictWordHelper.currentPopup = null
        // An index at or past the end is ignored: with 3 sentences, i = 3 returns and leaves the
        // old text.
        if (lessonGuide.sentences.isNullOrEmpty() || i >= (lessonGuide.sentences?.size ?: 0)) return
        val item = lessonGuide.sentences?.get(i)
        binding.recyclerFlowLayout.addTextViewOfResultChiVox(13, item?.text?.withRtlMark(), item?.pinyin, wordClickable = true)
        binding.recyclerFlowLayout.setWordColor(R.color.dy_txt_l3)
        // A tapped word is looked up together with the sentence it belongs to.
        binding.recyclerFlowLayout.setOnItemClickListener { it: PinYinData ->
            item?.apply {
                DictWordHelper.getWordInfo(it, item)
            }
        }
        binding.tr.text = item?.translation?.text?.withRtlMark()
    }
}
