/*
 * Shows a lesson text video in an ExoPlayer, either as one whole clip or sentence by sentence,
 * depending on the entity type. The play button, the listen and slow-listen panel buttons, the
 * seek bar and touches on the video all lead to startPlayback or to pausePlayback/stopPlayback.
 * These start and stop the progress runnable along with the panel button animations. In sentence
 * mode, canGoNext and canGoPrevious move stepIndex, setContent shows that sentence's pinyin and
 * translation and logs page events, and the player seeks to the sentence's first time value.
 * setupPlayer must run before playback, and the lateinit runnable must be assigned before any
 * start, pause or stop call.
 */
package com.cylazo.course.template

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar

import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.cylazo.R
import com.cylazo.base.AppContextHolder
import com.cylazo.course.CourseActivity
import com.cylazo.event.PageEvent
import com.cylazo.font.FontRole
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonKewenEntity
import com.cylazo.model.LessonWords
import com.cylazo.model.RecordInfo
import com.cylazo.ext.AppUtils
import com.cylazo.ext.buildMediaItem
import com.cylazo.ext.postEvent
import com.cylazo.ext.trackEvent as logEvent

import anim.PopupConfig
import anim.highlightCard
import app.binding2.ActionPanelBinding
import app.binding2.KewenBinding
import listener.ActionListener
import listener.AudioControl
import player.ExerciseVideoHost
import ui.hide as gone
import ui.makeInvisible as invisible
import ui.show as visible

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.Job

/**
 * Implements the audio, action and PlayView listener callbacks so the panel buttons and pinyin
 * layout can drive this one player.
 */
class KewenPlayerView(
    context: Context,
    localFileDir: String,
    val m: LessonEntity,
    val actionPanel: ActionPanelBinding,
    val actionHelp: View,
    val actionImage: ImageView,
    val actionTxtView: ImageView,
    private val callback: ExerciseVideoHost?,
    private val words: LessonWords?
) : ExerciseTemplateView<KewenBinding>(context, KewenBinding::inflate, localFileDir, m),
    AudioControl, ActionListener, com.cylazo.course.view.PlayView.OnActionListener {

    /**
     * A popup still open here is dismissed each time setContent switches sentence.
     */
    private var hintPopup: PopupConfig? = null
    /**
     * Index of the shown sentence in sentence mode, moved only by canGoNext and canGoPrevious;
     * recordInfoMap is also keyed by it.
     */
    var stepIndex = 0
    /**
     * Copied from stepIndex before each setContent call, then used to choose the seek start for
     * the listen buttons and for a replay after the end.
     */
    var sentenceIndex = 0
    /**
     * Cancelled on a video touch, on a panel state change and on detach.
     */
    var playJob: Job? = null
    lateinit var runnable: PlayProgressUpdater
    /**
     * Holds the last isPlaying value passed to onStateChanged.
     */
    private var paused = false
    /**
     * Set to true when the player reaches STATE_ENDED and reset by startPlayback;
     * onPlayButtonClicked checks it to decide whether to rewind first.
     */
    var completed = false

    /** PlayerEventHandler's name for completed (set at the end state and on errors). */
    @set:JvmName("setCompletedValue")
    var isCompleted: Boolean
        get() = completed
        set(value) {
            completed = value
        }
    /**
     * Formats a millisecond count as minutes and seconds in UTC so no zone offset is added, e.g.
     * 75000 becomes "01:15".
     */
    var format = SimpleDateFormat("mm:ss", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * Recording results keyed by stepIndex; onRecordingPanelClick reads the entry for the current
     * step.
     */
    val recordInfoMap = HashMap<Int, RecordInfo>()
    val uuid = java.util.UUID.randomUUID().toString()
    var currentSid = ""
    /**
     * Read once from the "speedSelect" preference; the listen buttons change it afterwards without
     * writing it back.
     */
    private var speedSelected = AppContextHolder.getApp()
        .getSharedPreferences("CylaZo", 0)
        .getBoolean("speedSelect", false)
    /**
     * Collects the messages of exceptions caught during playback calls, each on its own line with
     * a tag naming the call.
     */
    var playException = ""
    /**
     * Built on first access, which is the first line of init, so the player exists before any
     * other member uses it.
     */
    private val playerLazy = lazy { ExoPlayer.Builder(context).build() }

    var kewenEntity: LessonKewenEntity? = null
    var isKewen = false

    val player: ExoPlayer
        get() = playerLazy.value

    /**
     * The player is attached to the view before initTemplate runs. Only the "kwparg" type takes
     * sentence mode; every other type sets isKewen and reads kewen_entity.
     */
    init {
        player.playWhenReady = true
        binding.playerView.player = player
        binding.playerView.useController = false
        initTemplate()
        if (m.entity_type == "kwparg") {
            m.kwparg_entity?.let { kewenEntity = it }
        } else {
            isKewen = true
            m.kewen_entity?.let { kewenEntity = it }
        }
        binding.volumeView.setOnClickListener { onVolumeButtonClicked() }
        binding.pinyinLayout.setFontRoles(FontRole.TEXT_SUBJECT, FontRole.PINYIN_SUBJECT, false)
    }

    /**
     * Receives the pinyin layout and the current sentence's items from setContent.
     */
    val flowListener = TextLearnRecordCallback(this, context)

    /**
     * Added in setupPlayer and removed in onDetachedFromWindow.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) {
                completed = true
            }
        }
    }

    /**
     * Starts at -1 so the first move counts as forward. The first setContent still logs no leave
     * event, because currentSid is empty until then.
     */
    var currentIndex: Int = -1

    /** The video width the template factory computed for this view. */
    var pendingIndex = 0

    fun setVolume(volume: Float) {
        player.volume = volume
    }

    /** LessonActionClickListener's names for the volume and play buttons. */
    fun toggleVolume() = onVolumeButtonClicked()

    fun playOrResume() = onPlayButtonClicked()

    /**
     * A tag of 1 means muted. The tag starts null, so the first click takes the else branch and
     * mutes.
     */
    private fun onVolumeButtonClicked() {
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

    /**
     * Only whole-text mode pauses here. In sentence mode the touch is still consumed by the
     * listener and nothing else happens.
     */
    private fun onVideoSurfaceTouched() {
        if (isKewen) {
            playJob?.cancel(null)
            try {
                binding.playerView.onPause()
                player.pause()
            } catch (e: Exception) {
                playException = "$playException\n setOnTouchListener:${e.message}"
                e.printStackTrace()
            }
            binding.play.setImageResource(R.mipmap.video_start)
            actionPanel.actionPanelListen.stop()
            actionPanel.actionPanelListenSpeed.stop()
            binding.play.visible()
            binding.mediaControllerLayout.visible()
        }
    }

    /**
     * After the end, whole-text mode replays from 0, while sentence mode replays from the current
     * sentence's time[0] as a millisecond position. For example, time [3200, 5100] seeks to 3200.
     */
    private fun onPlayButtonClicked() {
        if (completed) {
            if (isKewen) {
                player.seekTo(0L)
            } else {
                val time = kewenEntity?.sentences?.get(sentenceIndex)?.time
                if (time != null) {
                    player.seekTo(time[0].toLong())
                }
            }
            startPlayback()
            binding.play.gone()
            binding.mediaControllerLayout.gone()
        } else {
            try {
                startPlayback()
                binding.play.gone()
                binding.mediaControllerLayout.gone()
            } catch (e: Exception) {
                playException = "$playException\n playAction:${e.message}"
                e.printStackTrace()
            }
        }
    }

    /**
     * Whole-text mode reports the entity id; sentence mode reports the sid of the sentence on
     * screen.
     */
    override val pageEvent: PageEvent
        get() = PageEvent(
            if (isKewen) m.entity_id.toString() else currentSid,
            m.entity_type
        )

    override fun getSupportHints(): LessonHelp? = kewenEntity?.help

    /**
     * Whole-text mode plays the entity's own video; sentence mode plays the video of its nested
     * kewen, both resolved against localFileDir.
     */
    val playPath: String
        get() {
            val kewen = kewenEntity
            return if (isKewen) {
                AppUtils.resolveResourcePath(localFileDir, kewen?.video)
            } else {
                AppUtils.resolveResourcePath(localFileDir, kewen?.kewen?.video)
            }
        }

    /**
     * Applies the saved text visibility first, then wires the panel buttons.
     */
    fun bindActionPanel() {
        updateTextVisibility()

        // Flips the "showOrHintKewenContent" preference, which defaults to true, then redraws from
        // the new value.
        actionTxtView.setOnClickListener {
            val prefs = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
            val showOrHint = prefs.getBoolean("showOrHintKewenContent", true)
            prefs.edit().putBoolean("showOrHintKewenContent", !showOrHint).apply()
            updateTextVisibility()
        }

        actionPanel.actionPanelListen.setSpeedMode(false)
        // Normal-speed listen: the speed is set to 1x before seeking to the current sentence's
        // start and playing.
        actionPanel.actionPanelListen.setOnClickListener {
            speedSelected = false
            onRecordingChanged(false)
            highlightCard(it, false)
            try {
                player.seekTo(kewenEntity?.sentences?.get(sentenceIndex)?.time?.get(0)?.toLong() ?: 0L)
                startPlayback()
            } catch (e: Exception) {
                playException = "$playException\n seekTo:${e.message}"
                e.printStackTrace()
            }
        }

        actionPanel.actionPanelListenSpeed.setSpeedMode(true)
        // Slow listen: startPlayback already applies 0.7x from speedSelected, and
        // onRecordingChanged(true) repeats that setting after playback starts.
        actionPanel.actionPanelListenSpeed.setOnClickListener {
            speedSelected = true
            highlightCard(it, false)
            try {
                player.seekTo(kewenEntity?.sentences?.get(sentenceIndex)?.time?.get(0)?.toLong() ?: 0L)
                startPlayback()
                onRecordingChanged(true)
            } catch (e: Exception) {
                playException = "$playException\n seekTo:${e.message}"
                e.printStackTrace()
            }
        }

        actionPanel.actionPanelListen.setOnActionListener(this)
        actionPanel.actionPanelListenSpeed.setOnActionListener(this)

        // Switches the panel to speaking mode; see updateActionPanel(true).
        actionPanel.actionPanelSpeak.setOnClickListener {
            updateActionPanel(true)
        }
    }

    /**
     * Run by PlayerEventHandler 2 s after the player is ready: the play button and the controls
     * overlay go away while the video plays (as GuideVideoView's GuideMediaControlAction kind 1).
     */
    fun resumePlaybackFromPosition() {
        binding.play.gone()
        binding.mediaControllerLayout.gone()
    }

    /**
     * Order matters: prepare before the seek to the first sentence's start, and startPlayback at
     * the end. With no sentences the seek goes to 0.
     */
    fun setupPlayer() {
        onRecordingChanged(speedSelected)
        player.addListener(playerListener)
        player.setMediaItem(playPath.buildMediaItem())
        player.prepare()
        player.seekTo(kewenEntity?.sentences?.get(0)?.time?.get(0)?.toLong() ?: 0L)
        callback?.onVideoPlay()

        binding.play.setOnClickListener {
            onPlayButtonClicked()
        }

        // Progress is used directly as a millisecond position and applied only for user drags, so
        // programmatic updates from the progress runnable do not seek. Releasing the thumb resumes
        // playback.
        binding.appCompatSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    player.seekTo(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                startPlayback()
            }
        })

        // Returning true consumes every touch, so the player view's own touch handling never runs.
        binding.playerView.setOnTouchListener { _, _ ->
            onVideoSurfaceTouched()
            true
        }

        startPlayback()
    }

    /**
     * Unlike stopPlayback, this also stops both listen button animations.
     */
    fun pausePlayback() {
        try {
            actionPanel.actionPanelListen.stop()
            actionPanel.actionPanelListenSpeed.stop()
            binding.playerView.onPause()
            player.pause()
            removeCallbacks(runnable)
        } catch (e: Exception) {
            playException = "$playException\n pausePlay:${e.message}"
            e.printStackTrace()
        }
    }

    /**
     * When content is shown, the translation follows its own "trShowOrHint" preference. When
     * content is hidden, the translation always hides, and the pinyin layout hides only in
     * whole-text mode.
     */
    fun updateTextVisibility() {
        if (AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                .getBoolean("showOrHintKewenContent", true)
        ) {
            actionTxtView.setImageResource(R.mipmap.kewen_txt_show)
            binding.pinyinLayout.visible()
            if (AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                    .getBoolean("trShowOrHint", true)
            ) {
                binding.tr.visible()
            } else {
                binding.tr.gone()
            }
        } else {
            actionTxtView.setImageResource(R.mipmap.kewen_txt_hint)
            if (isKewen) {
                binding.pinyinLayout.gone()
            } else {
                binding.pinyinLayout.visible()
            }
            binding.tr.gone()
        }
    }

    /**
     * Clears completed and removes any pending runnable before posting it, so only one progress
     * update stays queued. Seeking to the current position keeps the playhead where it is before
     * playWhenReady resumes. Only the button for the chosen speed animates.
     */
    fun startPlayback() {
        onRecordingChanged(speedSelected)
        callback?.onVideoPlay()
        context?.logEvent("textLearn_playVideo")
        completed = false
        removeCallbacks(runnable)
        post(runnable)
        binding.playerView.onResume()
        player.seekTo(player.currentPosition)
        player.playWhenReady = true
        with(actionPanel) {
            if (speedSelected) {
                actionPanelListen.stop()
                actionPanelListenSpeed.start()
            } else {
                actionPanelListen.start()
                actionPanelListenSpeed.stop()
            }
        }
    }

    /**
     * Stops the progress runnable and the player but leaves the button animations running.
     */
    fun stopPlayback() {
        removeCallbacks(runnable)
        try {
            binding.playerView.onPause()
            player.pause()
        } catch (e: Exception) {
            playException = "$playException\n stopPlay:${e.message}"
            e.printStackTrace()
        }
    }

    /**
     * true is speaking mode, where only the text toggle shows among the action views; false
     * restores the listen and speak buttons and always shows the pinyin.
     */
    fun updateActionPanel(visible: Boolean) {
        if (visible) {
            actionHelp.gone()
            actionImage.gone()
            actionTxtView.visible()
            actionPanel.actionPanelListen.invisible()
            actionPanel.actionPanelListenSpeed.invisible()
            actionPanel.actionPanelSpeak.invisible()
            updateTextVisibility()
        } else {
            // The help button shows only when the entity has help hints.
            actionHelp.visible(getSupportHints() != null)
            actionImage.gone()
            actionTxtView.gone()
            actionPanel.actionPanelListen.visible()
            actionPanel.actionPanelListenSpeed.visible()
            actionPanel.actionPanelSpeak.visible()
            binding.pinyinLayout.visible()
        }
    }

    /**
     * Returns true to let the caller leave the page, which happens in whole-text mode or on the
     * first sentence. Otherwise it steps back within the page and returns false, e.g. stepIndex 2
     * becomes 1 and the video seeks to sentence 1's start. An exception also returns false.
     */
    override fun canGoPrevious(): Boolean {
        return try {
            if (isKewen || stepIndex <= 0) {
                stopPlayback()
                return true
            }
            stepIndex--
            binding.play.gone()
            binding.mediaControllerLayout.gone()
            actionPanel.actionPanelListen.visible()
            actionPanel.actionPanelListenSpeed.visible()
            actionPanel.actionPanelSpeak.visible()
            sentenceIndex = stepIndex
            setContent(sentenceIndex)
            player.seekTo(kewenEntity?.sentences?.get(sentenceIndex)?.time?.get(0)?.toLong() ?: 0L)
            startPlayback()
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * With 3 sentences the last index is 2, so stepIndex 2 returns true after logging a leave
     * event. With null or empty sentences the bound is -1, so it always returns true.
     */
    override fun canGoNext(): Boolean {
        if (isKewen || stepIndex >= (kewenEntity?.sentences?.size ?: 0) - 1) {
            stopPlayback()
            if (shouldReportEvent() && !isKewen) {
                (context as? CourseActivity)?.logPlayerOperation("kwparg", currentSid, "leave_page", "continue")
            }
            return true
        }

        return try {
            stepIndex++
            if (stepIndex < (kewenEntity?.sentences?.size ?: 0)) {
                sentenceIndex = stepIndex
                setContent(sentenceIndex)
                binding.play.gone()
                binding.mediaControllerLayout.gone()
                player.seekTo(kewenEntity?.sentences?.get(sentenceIndex)?.time?.get(0)?.toLong() ?: 0L)
                startPlayback()
                actionPanel.actionPanelLeft.visible()
            } else {
                stopPlayback()
            }
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * invisible keeps the translation's space in the layout, so the text around it does not shift.
     */
    override fun onOptionChanged(visible: Boolean) {
        if (visible) binding.tr.visible() else binding.tr.invisible()
    }

    /** The listen buttons' play state: playing on them pauses the video, as onStateChanged does. */
    override fun onPlayChanged(boolean: Boolean) = onStateChanged(boolean)

    override fun onTap() {
    }

    /**
     * true pauses the video and shows the play overlay only in whole-text mode. false resumes
     * playback unless the video has already ended.
     */
    override fun onStateChanged(isPlaying: Boolean) {
        paused = isPlaying
        if (isPlaying) {
            pausePlayback()
            playJob?.cancel(null)
            binding.play.setImageResource(R.mipmap.video_start)
            actionPanel.actionPanelListen.stop()
            actionPanel.actionPanelListenSpeed.stop()
            if (isKewen) {
                binding.play.visible()
                binding.mediaControllerLayout.visible()
            }
        } else if (!completed) {
            startPlayback()
        }
    }

    /**
     * The listener is removed and the player stopped and cleared before release. After this the
     * player cannot be used again.
     */
    override fun onDetachedFromWindow() {
        removeCallbacks(runnable)
        playJob?.cancel(null)
        player.removeListener(playerListener)
        player.stop()
        player.clearVideoSurface()
        player.clearMediaItems()
        player.release()
        super.onDetachedFromWindow()
    }

    /**
     * The left arrow hides at index 0 and below. The leave event is logged with the old sid before
     * currentSid changes: "continue" when moving to a higher index, "prev_page" otherwise. An
     * index past the end returns early, leaving currentIndex and the text unchanged.
     */
    fun setContent(index: Int) {
        if (index <= 0) {
            actionPanel.actionPanelLeft.gone()
        }
        hintPopup?.popupWindow?.dismiss()
        if (currentSid.isNotEmpty() && shouldReportEvent() && !isKewen) {
            val detail = if (currentIndex < index) "continue" else "prev_page"
            (context as? CourseActivity)?.logPlayerOperation("kwparg", currentSid, "leave_page", detail)
        }
        val sentences = kewenEntity?.sentences
        if (sentences.isNullOrEmpty() || index >= sentences.size) {
            return
        }
        val sentence = kewenEntity?.sentences?.get(index)
        currentIndex = index

        if (shouldReportEvent() && !isKewen) {
            (context as? CourseActivity)?.logPlayerOperation("kwparg", sentence?.sid?.toString(), "enter_page", null)
        }
        currentSid = sentence?.sid.toString()

        // Posted so the pinyin layout is laid out before the sentence items flow into it.
        binding.pinyinLayout.post {
            flowListener.onTemplateReady(
                binding.pinyinLayout,
                sentence?.sentence_item_array ?: arrayListOf()
            )
        }

        binding.tr.text = sentence?.translation?.text

        if (!isKewen) {
            // With 4 sentences, index 2 gives 4 > 3, which shows the plain right arrow; index 3
            // shows the end arrow. Whole-text mode always shows the end arrow.
            val hasNext = (kewenEntity?.sentences?.size ?: 0) > index + 1
            actionPanel.actionPanelRight.setImageResource(
                if (hasNext) R.mipmap.lesson_panel_right else R.mipmap.lesson_panel_right_end
            )
        } else {
            actionPanel.actionPanelRight.setImageResource(R.mipmap.lesson_panel_right_end)
        }
        actionPanel.actionPanelRight.visible()
    }

    /** A tap on the scored recording panel: the sentence's recording is reported (a pass from 60) and the panel hides. */
    fun onRecordingPanelClick(context: Context) {
        // A step with no stored recording does nothing.
        val info = recordInfoMap[stepIndex] ?: return
        reportRecording(context, info, info.getRecordScore())
    }

    /** The played-back recording (or reference) has ended: the result is reported as a panel tap does. */
    fun onRecordPlayComplete(
        playMyAudio: Boolean, context: Context, audio: String?, mediaUrl: String, info: RecordInfo, score: Double, path: String?
    ) = reportRecording(context, info, score)

    /**
     * A pass (60 and up, the score truncated) reports a right answer and a speaking coin; a fail stops the players and,
     * in a course, records the attempt with a zero score. The recording panel hides either way.
     */
    private fun reportRecording(context: Context, info: RecordInfo, score: Double) {
        val items = arrayListOf<Any>(info)
        // The score is truncated, so 59.9 becomes 59 and fails. The context must be a
        // BaseAudioActivity in both branches because of the hard cast.
        if (score.toInt() >= 60) {
            (context as com.cylazo.base.BaseAudioActivity).reportResult(com.cylazo.ext.Result.Yes)
            context.postEvent(
                com.cylazo.event.CoinEvent(
                    num = 1.0, sid = currentSid, type = com.cylazo.ext.CoinType.Speak, score = score, answer = "",
                    isLast = true, recordInfoList = arrayListOf(info), text = info.text
                )
            )
        } else {
            (context as com.cylazo.base.BaseAudioActivity).stopPlayer()
            actionPanel.actionPanelListen.stop()
            actionPanel.actionPanelListenSpeed.stop()
            // Only a course activity records the failed attempt, with zero scores.
            if (context is com.cylazo.course.BaseCourseActivity) {
                context.submitRecord(
                    items = items, score = 0.0, outSideScore = 0.0, speakType = 2, playSource = 2, playProgress = 0.0,
                    answer = "", speakText = info.text
                )
            }
        }
        actionPanel.recordingPanel.gone()
    }

    /**
     * Passes pinyin visibility straight to the layout.
     */
    override fun onTemplateReady(visible: Boolean) {
        binding.pinyinLayout.setPinyinVisible(visible)
    }

    // 0.7x speed for the slow listen mode, normal speed otherwise
    override fun onRecordingChanged(recording: Boolean) {
        if (recording) {
            binding.playerView.player?.setPlaybackParameters(PlaybackParameters(0.7f))
        } else {
            binding.playerView.player?.setPlaybackParameters(PlaybackParameters(1f))
        }
    }

    companion object {
        /** The view's player, for PlayerSeekListener's seek bar. */
        fun peekPlayer(view: KewenPlayerView): ExoPlayer = view.player
    }
}
