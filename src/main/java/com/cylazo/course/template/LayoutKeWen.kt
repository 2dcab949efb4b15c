package com.cylazo.course.template

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import callback.CourseTemplateCallback
import callback.PlayViewUtil
import callback.RecordListener
import callback.SupportHintsProvider
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import ui.hide as gone
import ui.makeInvisible as invisible
import app.ui3.setTextOrHide as setTextValue
import ui.splitWords as toCharList
import ui.show as visible
import com.jalvemex.library.util.AnimUtil
import com.jalvemex.library.util.OnSingleClickListener
import com.jalvemex.library.util.PopupController
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.RecordAudioActivity
import com.cylazo.base.SpeechEvalHelper
import com.cylazo.course.CourseActivity
import com.cylazo.course.ExerciseActivity
import com.cylazo.course.adapter.FlowItemAdapter
import com.cylazo.course.playview.PlayViewParent
import com.cylazo.course.view.RecyclerFlowLayout
import com.cylazo.event.CoinEvent
import com.cylazo.ext.CoinType
import androidx.datastore.preferences.AnalyticsTracker as EventTracker
import com.cylazo.ext.WordPopupHelper
import com.cylazo.ext.delayLaunch
import com.cylazo.ext.postEvent
import com.cylazo.ext.resolveFilePath
import com.cylazo.ext.showResult
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonKewenEntity
import com.cylazo.model.LessonSentence
import com.cylazo.model.LessonWords
import com.cylazo.model.RecordInfo
import com.cylazo.util.LocalDataUtil
import app.binding2.ActionPanelBinding as ActionPanel
import app.binding2.KewenBinding as LayoutKewenBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import media.VideoDataSourceFactory
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * The four action views belong to the host; setActionPanelVisible shows or hides them per mode.
 * actionListener, when given, gets onPlayState(1) on every start and resume, and lessonWords is
 * only handed on to the word popup.
 */
@SuppressLint("ViewConstructor")
class LayoutKeWen(
    context: Context,
    localFileDir: String,
    m: LessonEntity,
    private val actionPanel: ActionPanel,
    private val actionHelp: View,
    private val actionImage: ImageView,
    private val actionTxtView: ImageView,
    private val actionListener: PlayViewUtil?,
    private val lessonWords: LessonWords?
) : BaseTemplate<LayoutKewenBinding>(
    context,
    LayoutKewenBinding::inflate,
    localFileDir,
), CourseTemplateCallback, SupportHintsProvider {
    /**
     * Timer that hides the play button and controls 2 s after the player is ready; it is cancelled
     * on touch, pause and detach so an old timer cannot hide controls the user has just brought
     * up.
     */
    private var playJob: Job? = null
    /**
     * Moved only by onNext/onPrevious in sentence mode, and used as the recordInfoMap key. In text
     * mode those methods return before changing it, so it stays 0 there.
     */
    private var sentencePosition = 0
    /**
     * Index of the sentence on screen. Text mode derives it from the playhead in progressRunnable;
     * sentence mode copies sentencePosition into it.
     */
    private var currentPosition = 0
    private lateinit var progressRunnable: Runnable
    /**
     * True unless the lesson's entity_type is "kwparg".
     */
    private var isKewen = false
    private var isPaused = false
    /**
     * Set when playback ends, when a text-mode error occurs, or when a sentence's end time passes.
     * onPlayClick then seeks back before playing, and onPauseChanged does not resume.
     */
    private var isPlayFinished = false
    /**
     * Set in loadLayout to 11/12 of the screen width.
     */
    private var playerWidth = 0
    private var popupController: PopupController? = null
    /**
     * Minutes and seconds only, in UTC so a millisecond count formats as elapsed time without the
     * device offset: 83000 ms gives "01:23". An hour or more is not shown, since there is no hour
     * field.
     */
    var format: SimpleDateFormat = SimpleDateFormat("mm:ss", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * One entry per position key, so recording the same sentence again replaces its earlier
     * result; all values go into the list sent with the coin event or the exercise result.
     */
    val recordInfoMap = HashMap<Int, RecordInfo>()//评分
    /**
     * Fixed for the life of this template and passed to each evaluation it starts.
     */
    val uuid: String = UUID.randomUUID().toString()
    /**
     * sid of the sentence last shown by setContent; while still empty, setContent skips its
     * leave_page log.
     */
    private var sentenceId: String = ""
    // 11: 准备录音, 10: 播放录音
    private var recordState = -1
    /**
     * Stored under "speedSelect", default false; true makes resumePlay play at 0.7×.
     */
    private var isSpeedMode = LocalDataUtil.getBoolean2("speedSelect", false)

    /**
     * Diagnostic log: each failure adds a newline, a tag and the message. Other code can read it;
     * only this class writes it.
     */
    var playException = ""
        private set
    /**
     * Built on first use, which is the first line of init, and released in onDetachedFromWindow.
     */
    private val player: ExoPlayer by lazy { ExoPlayer.Builder(context).build() }

    /**
     * Registered in startPlayback and removed on detach.
     */
    private val playerListener = object : Player.Listener {
        // On STATE_READY, restarts progress updates, starts the 2 s hide timer and hides the
        // background placeholder. On STATE_ENDED, marks playback finished, shows the play icon,
        // stops both listen animations and stops progress updates.
        override fun E(playbackState: Int) {
            if (playbackState == Player.STATE_READY) {
                post(progressRunnable)
                playJob?.cancel()
                // Cancelling first keeps a single pending hide, so repeated ready states do not
                // stack timers.
                playJob = delayLaunch(this, 2000) {
                    binding.play.gone()
                    binding.mediaControllerLayout.gone()
                }
                binding.videoBackground.gone()
            } else if (playbackState == Player.STATE_ENDED) {
                isPlayFinished = true
                binding.play.setImageResource(R.mipmap.ic_video_play)
                binding.play.visible()
                actionPanel.actionPanelListen.stop()
                actionPanel.actionPanelListenSpeed.stop()
                removeCallbacks(progressRunnable)
            }
        }

        override fun Z(error: PlaybackException) {
            // Records the full stack trace, not just the message.
            playException = playException + "\n onPlayerError:" + exceptionToString(error)
            // Only text mode marks the playback finished and brings back the play button; in both
            // modes the listen animations and progress updates stop.
            if (isKewen) {
                isPlayFinished = true
                binding.play.setImageResource(R.mipmap.ic_video_play)
                binding.play.visible()
            }
            actionPanel.actionPanelListen.stop()
            actionPanel.actionPanelListenSpeed.stop()
            removeCallbacks(progressRunnable)
        }

    }

    /**
     * Used when the page is left from onNext/onPrevious. Progress callbacks are removed first so
     * the runnable cannot reschedule itself after the player stops.
     */
    private fun stopPlayer() {
        removeCallbacks(progressRunnable)
        try {
            binding.playerView.z()
            player.n(false) // 暂停视频
        } catch (e: Exception) {
            playException = playException + "\n stopPlay:" + e.message
            e.printStackTrace()
        }
    }

    /**
     * Help of whichever entity init chose; null if that entity is missing.
     */
    override val supportHints: LessonHelp?
        get() {
            return entity?.help
        }

    /**
     * Holds kwparg_entity in sentence mode or kewen_entity in text mode. It stays null if that
     * field is absent, and most lookups then fall back to 0, an empty list or no-op.
     */
    private var entity: LessonKewenEntity? = null

    /**
     * The player view's own controller is turned off because this class draws its own play button
     * and seek bar.
     */
    init {
        player.n(true) // 自动播放
        binding.playerView.player = player
        binding.playerView.useController = false
        initTemplate()
        // Only "kwparg" selects sentence mode; any other type selects text mode.
        if (m.entity_type == "kwparg") {
            m.kwparg_entity?.let { entity = it }
        } else {
            isKewen = true
            m.kewen_entity?.let { entity = it }
        }
        binding.volumeView.setOnClickListener { toggleVolume(it) }
    }

    /**
     * Text mode shows only the subtitle toggle and makes listen, speed and speak invisible, so
     * they keep their layout space. Sentence mode shows help and those three buttons and always
     * shows pinyin.
     */
    private fun setActionPanelVisible(isKewen: Boolean) {
        if (isKewen) {
            actionHelp.gone()
            actionImage.gone()
            actionTxtView.visible()
            actionPanel.actionPanelListen.invisible()
            actionPanel.actionPanelListenSpeed.invisible()
            actionPanel.actionPanelSpeak.invisible()
            updateSubtitleVisibility()
        } else {
            actionHelp.visible()
            actionImage.gone()
            actionTxtView.gone()
            actionPanel.actionPanelListen.visible()
            actionPanel.actionPanelListenSpeed.visible()
            actionPanel.actionPanelSpeak.visible()
            binding.pinyinLayout.visible()
        }
    }

    /**
     * The view's tag acts as a mute flag. It starts unset, so the first tap takes the else branch:
     * volume 0 and tag 1. The next tap sets volume 1 and tag 0.
     */
    private fun toggleVolume(view: View) {
        if (binding.volumeView.tag == 1) {
            setVolume(1f)
            binding.volumeView.setImageResource(R.mipmap.ic_mute)
            binding.volumeView.tag = 0
        } else {
            setVolume(0f)
            binding.volumeView.setImageResource(R.mipmap.ic_volume)
            binding.volumeView.tag = 1
        }
    }

    /**
     * Any path containing ".m3u8", even followed by a query such as "a/index.m3u8?t=1", is played
     * as HLS; every other path is played as a progressive file.
     */
    private fun buildMediaSource(path: String): MediaSource {
        val dataSourceFactory = VideoDataSourceFactory(context, "kewen")
        return if (path.contains(".m3u8")) {
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(path)))
        } else {
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(path)))
        }
    }

    /**
     * Prints the full stack trace into a string. If that fails, returns the message instead; a
     * null exception yields an empty string.
     */
    private fun exceptionToString(e: Exception?): String? {
        return try {
            val trace = StringWriter()
            val printer = PrintWriter(trace)
            e?.printStackTrace(printer)
            trace.toString()
        } catch (e2: Exception) {
            e2.printStackTrace()
            e?.message
        }
    }

    /**
     * Runs last in loadLayout. Both listen buttons share one action listener that only logs a
     * tracking event on play. The button flagged with setSpeedMode(true) is the slow one.
     */
    private fun bindActions() {
        updateSubtitleVisibility()
        actionTxtView.setOnClickListener { onSubtitleClick(it) }
        actionPanel.actionPanelListen.setSpeedMode(false)
        actionPanel.actionPanelListen.setOnClickListener { onListenClick(it) }
        actionPanel.actionPanelListenSpeed.setSpeedMode(true)
        actionPanel.actionPanelListenSpeed.setOnClickListener { onListenSpeedClick(it) }
        val actionListener = object : PlayViewParent.PlayActionListener {
            override fun onPlay() {
                context?.let { EventTracker.track(it, "textLearn_sentence_click_vioce") }
            }

            override fun onComplete(isCompleted: Boolean) {
            }
        }
        actionPanel.actionPanelListen.setOnActionListener(actionListener)
        actionPanel.actionPanelListenSpeed.setOnActionListener(actionListener)
        // Ignored while already recording. Pauses the video, sets recordState to 11 and plays the
        // start sound. The status listener set on the activity fires when that sound ends, and
        // starts evaluation only if the state is still 11, so other playbacks that finish do not
        // start it.
        actionPanel.actionPanelSpeak.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (isRecording()) return
                try {
                    context?.let {
                        EventTracker.track(it, "textLearn_sentence_click_recording")
                    }
                    pausePlay()
                    recordState = 11
                    (context as BaseAudioActivity).setPlayStatusListener(object :
                        BaseAudioActivity.PlayStatusListener {
                        override fun onPlaybackFinished(
                            playing: Boolean,
                            isSound: Boolean
                        ) {
                            // Nothing happens once the template has been removed from its window.
                            if (isDetached) return
                            if (recordState == 11) {
                                // Reset right away so a later playback finishing cannot start a
                                // second evaluation.
                                recordState = -1
                                loadScores(sentenceId, "sentence")
                                actionPanel.recordingPanel.visible()
                                actionPanel.messageView.visible()
                                actionPanel.scoreLayout.gone()
                                actionPanel.waveLayoutSVGA.w()
                                actionPanel.waveLayoutSVGA.visible()
                                actionPanel.messageView.setTextValue(context.getString(R.string.audioWarn12))
                                (context as BaseAudioActivity).stopPlayback()
                                // Evaluates the sentence at currentPosition, passing its text,
                                // pinyin, chivox text and reference audio (empty when none), plus
                                // this template's uuid and evaluatorListener.
                                val entity = entity?.sentences?.get(currentPosition)
                                SpeechEvalHelper.startEvaluate(
                                    context as RecordAudioActivity,
                                    entity?.text.toString(),
                                    entity?.pinyin.toString(),
                                    entity?.text_chivox,
                                    entity?.audio ?: "",
                                    uuid,
                                    null,
                                    evaluatorListener
                                )
                                // Replaces the earlier tap handler. During evaluation a tap asks
                                // for a delayed stop, and hides the panel only if the activity
                                // reports it is no longer recording.
                                actionPanel.recordingPanel.setOnClickListener(object : OnSingleClickListener() {
                                    override fun onSingleClick(v: View?) {
                                        if (!(context as RecordAudioActivity).isRecording2()) {
                                            actionPanel.recordingPanel.gone()
                                        }
                                        (context as RecordAudioActivity).stopRecordDelayed()
                                    }
                                })
                            }
                        }
                    })
                    (context as BaseAudioActivity).playFeedbackSound("record_start")
                    // While the start sound plays, a tap stops the recording and hides the panel;
                    // the handler is replaced once the sound ends.
                    actionPanel.recordingPanel.setOnClickListener(object : OnSingleClickListener() {
                        override fun onSingleClick(v: View?) {
                            (context as RecordAudioActivity).stopRecordDelayed()
                            actionPanel.recordingPanel.gone()
                        }
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Receives the evaluation result. onError only logs the message, hides the recording panel and
     * tracks the failure.
     */
    private val evaluatorListener = object : RecordListener() {
        override fun onError(recordInfo: RecordInfo) {
            playException =
                playException + "\n 语音评测错信息:" + recordInfo.stInfo?.result?.errorMsg
            actionPanel.recordingPanel.gone()
            EventTracker.track(context, "textLearn_recording_wrong")
        }

        override fun onResult(recordInfo: RecordInfo) {
            // Stored before anything else, so the list sent later includes this result.
            recordInfoMap[sentencePosition] = recordInfo
            EventTracker.track(context, "textLearn_sentence_recording_stop")
            val path = recordInfo.path
            // Score bands: 59.9 counts as bad, 60 to under 80 as medium, 80 and above as good.
            val score = recordInfo.getRecordScore()
            // Every score matches exactly one of the three branches, so one rating event is sent.
            if (score < 60) { //评测结果事件
                EventTracker.track(context, "textLearn_recording_bad")
            } else if (score < 80) {
                EventTracker.track(context, "textLearn_recording_medium")
            } else if (score >= 80) {
                EventTracker.track(context, "textLearn_recording_good")
            }
            // Marks the pinyin characters with the per-character results, when there are any.
            recordInfo.chiVoxInfo?.list?.let { list ->//绑定拼音，录音完成的回调
                binding.pinyinLayout.setTextResultChiVox(list)
                binding.pinyinLayout.showResult()
            }
            // Score is cut to an Int for display, so 79.8 shows as 79.
            actionPanel.scoreLayout.setScore(score.toInt(), scoreList)
            actionPanel.scoreLayout.visible()
            actionPanel.waveLayoutSVGA.gone()
            (context as BaseAudioActivity).playFeedbackSound("record_end")
            // After 300 ms on the main thread the learner's recording is replayed. recordState 10
            // marks that the next playback finish belongs to this replay, and a tap on the panel
            // during it stops the playback and hides the panel.
            GlobalScope.launch(Dispatchers.Main) {
                delay(300L)
                var isPlayerClick = false
                actionPanel.waveLayoutSVGA.gone()
                actionPanel.recordingPanel.setOnClickListener {
                    isPlayerClick = true
                    (context as BaseAudioActivity).stopPlayback()
                    actionPanel.recordingPanel.gone()
                }
                if (!isPlayerClick && !isDetached) {
                    recordState = 10
                    (context as BaseAudioActivity).playAudio(
                        path,
                        object : BaseAudioActivity.PlayStatusListener {
                            override fun onPlaybackFinished(
                                playing: Boolean,
                                isSound: Boolean
                            ) {
                                // Only the finish of the replay, with state 10, sends a result;
                                // the state goes back to -1 afterwards either way.
                                if (recordState == 10) {
                                    EventTracker.track(context, "textLearn_sentence_recordingPlay_stop")
                                    // Number of sentences in the entity, or 1 when there are none.
                                    val size = entity?.sentences?.size ?: 1
                                    recordInfo.sentenceSize = size
                                    // Collects every stored result, one per position key.
                                    val arrayList = ArrayList<RecordInfo>()
                                    for (entry in recordInfoMap) {
                                        arrayList.add(entry.value)
                                    }
                                    // The Int-cut score decides: 60.2 becomes 60 and posts a coin
                                    // event worth 1.0 with the score; 59.9 becomes 59 and submits
                                    // the result through ExerciseActivity. If the host is not an
                                    // ExerciseActivity, nothing is sent.
                                    if (score.toInt() >= 60.0) {
                                        context.postEvent(
                                            CoinEvent(
                                                1.0,
                                                CoinType.Speak,
                                                score.toDouble(),
                                                sentenceId,
                                                true,
                                                arrayList,
                                                text = recordInfo.text
                                            )
                                        )
                                    } else {
                                        (context as? ExerciseActivity)?.submitExerciseResult(
                                            arrayList,
                                            0.0,
                                            0.0,
                                            exerciseType = 2,
                                            courseType = 2,
                                            score = score,
                                            sId = sentenceId,
                                            text = recordInfo.text
                                        )
                                    }
                                    actionPanel.recordingPanel.gone()
                                }
                                recordState = -1
                            }
                        })
                }
            }
            // Set straight away, before the delayed replay starts.
            actionPanel.messageView.setTextValue(context.getString(R.string.audioWarn11))
        }
    }

    /**
     * Applies the speed first, then registers the listener, loads the media from playPath,
     * prepares and seeks to the first sentence's start. It then wires the play button, seek bar
     * and touch handling, and calls resumePlay to start.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun startPlayback() {
        onFocusChanged(isSpeedMode)
        player.P(playerListener)
        player.a(buildMediaSource(playPath))
        player.prepare()
        // A first sentence timed [1500, 4200] starts playback at 1500 ms; no time seeks to 0.
        player.seekTo(entity?.sentences?.get(0)?.time?.get(0)?.toLong() ?: 0L)
        actionListener?.onPlayState(1)
        binding.play.setOnClickListener { onPlayClick(it) }
        binding.appCompatSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek. Progress values set by the runnable arrive with fromUser
                // false, so they cause no seek loop.
                if (fromUser) player.seekTo(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Returns false, so the player view still gets the touch.
        binding.playerView.setOnTouchListener { view, motionEvent -> onPlayerTouch(view, motionEvent) }
        resumePlay()
    }

    /**
     * After a finish, text mode restarts from 0, and sentence mode replays the current sentence
     * from its start (it stays put if that sentence has no time). Then the controls hide. Before a
     * finish, the tap just resumes.
     */
    private fun onPlayClick(view: View) {
        if (isPlayFinished) {
            if (isKewen)
                player.seekTo(0)
            else if (entity?.sentences?.get(currentPosition)?.time != null)
                player.seekTo(entity?.sentences?.get(currentPosition)?.time?.get(0)?.toLong() ?: 0)
            resumePlay()
            binding.play.gone()
            binding.mediaControllerLayout.gone()
        } else {
            showPlayControls()
        }
    }

    private fun setVolume(volume: Float) {
        player.e(volume)
    }

    /**
     * Only in text mode: cancels the hide timer, pauses, shows the start icon and the controls,
     * and stops the listen animations. In sentence mode a touch does nothing here.
     */
    private fun onPlayerTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (isKewen) {
            playJob?.cancel()
            try {
                binding.playerView.z()
                player.n(false) // 暂停视频
            } catch (e: Exception) {
                playException = playException + "\n setOnTouchListener:" + e.message
                e.printStackTrace()
            }
            binding.play.setImageResource(R.mipmap.ic_video_start)
            actionPanel.actionPanelListen.stop()
            actionPanel.actionPanelListenSpeed.stop()
            binding.play.visible()
            binding.mediaControllerLayout.visible()
        }
        return false
    }

    /**
     * Also removes progress callbacks, so neither the sentence tracking nor the end-of-sentence
     * check runs while paused.
     */
    private fun pausePlay() {
        try {
            actionPanel.actionPanelListen.stop()
            actionPanel.actionPanelListenSpeed.stop()
            binding.playerView.z()
            player.n(false) // 暂停视频
            removeCallbacks(progressRunnable)
        } catch (e: Exception) {
            playException = playException + "\n pausePlay:" + e.message
            e.printStackTrace()
        }
    }

    /**
     * Resumes playback and hides the play button and control bar; failures only go into
     * playException.
     */
    private fun showPlayControls() {
        try {
            resumePlay()
            binding.play.gone()
            binding.mediaControllerLayout.gone()
        } catch (e: Exception) {
            playException = playException + "\n playAction:" + e.message
            e.printStackTrace()
        }
    }

    /**
     * Builds the tappable pinyin row for the sentence. A tapped item looks up the character at the
     * same index in the split text and opens the word popup; the controller is kept so setContent
     * can dismiss it. Pinyin visibility then follows the stored "showPinYin", default true.
     */
    private fun showPinyin(entity: LessonSentence?) {
        binding.pinyinLayout.setData(4, entity?.text, entity?.pinyin, isClick = true)
        binding.pinyinLayout.setOnItemClickListener(object : FlowItemAdapter.ItemClickListener {
            override fun onItemClick(
                index: Int,
                view: View,
                value: String,
                data: RecyclerFlowLayout.FlowItem
            ) {
                val text = entity?.text?.toCharList()?.get(index) ?: ""
                popupController = WordPopupHelper.show(
                    lessonWords,
                    entity?.sid.toString(),
                    "text:$index",
                    view,
                    text,
                    data.content ?: "",
                    data,
                    true,
                    true
                )
            }
        })
        onAnswerChecked(LocalDataUtil.getBoolean2("showPinYin", true))
    }

    /**
     * "showOrHintKewenContent" is the main subtitle switch and "trShowOrHint" controls the
     * translation. When subtitles are off the translation hides, but pinyin hides only in text
     * mode; sentence mode keeps it shown.
     */
    private fun updateSubtitleVisibility() {
        if (LocalDataUtil.getBoolean2("showOrHintKewenContent", true)) {
            actionTxtView.setImageResource(R.mipmap.ic_subtitle_on)
            binding.pinyinLayout.visible()
            if (LocalDataUtil.getBoolean2("trShowOrHint", true)) {
                binding.tr.visible()
            } else {
                binding.tr.gone()
            }
        } else {
            actionTxtView.setImageResource(R.mipmap.ic_subtitle_off)
            if (isKewen) binding.pinyinLayout.gone() else binding.pinyinLayout.visible()
            binding.tr.gone()
        }
    }

    /**
     * Flips the stored switch, reapplies visibility, then tracks open or close based on the new
     * value.
     */
    private fun onSubtitleClick(view: View) {
        val showOrHide = !LocalDataUtil.getBoolean2(
            "showOrHintKewenContent",
            true
        )
        LocalDataUtil.saveBoolean("showOrHintKewenContent", showOrHide)
        updateSubtitleVisibility()
        context?.let { EventTracker.track(it, if (showOrHide) "textLearn_openSubtitle" else "textLearn_closeSubtitle") }
    }

    /**
     * Sets normal speed before seeking, then replays the current sentence from its start.
     */
    private fun onListenClick(view: View) {
        isSpeedMode = false
        onFocusChanged(isSpeedMode)
        AnimUtil.pulseCard(view, false)
        try {
            player.seekTo(
                entity?.sentences?.get(currentPosition)?.time?.get(0)?.toLong() ?: 0
            )
            resumePlay()
        } catch (e: Exception) {
            playException = playException + "\n seekTo:" + e.message
            e.printStackTrace()
        }
    }

    /**
     * Turns on slow mode and replays the current sentence from its start; resumePlay starts the
     * speed button's animation.
     */
    private fun onListenSpeedClick(view: View) {
        isSpeedMode = true
        AnimUtil.pulseCard(view, false)
        try {
            player.seekTo(
                entity?.sentences?.get(currentPosition)?.time?.get(0)?.toLong() ?: 0
            )
            resumePlay()
            onFocusChanged(isSpeedMode)
        } catch (e: Exception) {
            playException = playException + "\n seekTo:" + e.message
            e.printStackTrace()
        }
    }

    /**
     * While posted, runs every 50 ms and reposts itself even after an exception. Only pausePlay,
     * stopPlayer, the end and error callbacks, and resumePlay's own reset remove it.
     */
    private fun createProgressRunnable() {
        progressRunnable = object : Runnable {
            override fun run() {
                try {
                    if (player.E()) {
                        // Seek bar range and position, and both time labels, are refreshed in
                        // milliseconds on each tick.
                        binding.appCompatSeekBar.max = player.H().toInt()
                        binding.appCompatSeekBar.progress = player.O().toInt()
                        binding.currentTime.text = format.format(Date(player.O()))
                        binding.durationTime.text = format.format(Date(player.H()))
                        // Text mode scans every sentence; the last one whose start is at or before
                        // the playhead, and whose end, if given, is at or after it, wins. With
                        // [0,3000] and [3000,6000] at 3000, index 1 wins. With [0,2000] and
                        // [2500,5000] at 2200, neither matches and the current sentence stays.
                        if (isKewen) {
                            var sentenceIndex = currentPosition
                            entity?.sentences?.forEachIndexed { index, x ->
                                x.time?.let {
                                    if (it[0] <= player.O())
                                        sentenceIndex =
                                            if (it.size == 2) {
                                                if (it[1] >= player.O())
                                                    index
                                                else
                                                    sentenceIndex
                                            } else {
                                                index
                                            }
                                }
                            }
                            // Content is rebuilt only when the index changes, not on every tick.
                            if (sentenceIndex != currentPosition) {
                                currentPosition = sentenceIndex
                                setContent(currentPosition)
                            }
                        } else {
                            // Sentence mode checks only sentences with two time values: once the
                            // playhead passes the end, it marks playback finished and pauses. A
                            // sentence with only a start plays on.
                            if (currentPosition >= 0 && currentPosition < (entity?.sentences?.size
                                    ?: 0)
                            ) {
                                val times = entity?.sentences?.get(currentPosition)?.time
                                //判断是否播放完毕
                                if (times?.size == 2 && player.O() > (entity?.sentences?.get(
                                        currentPosition
                                    )?.time?.get(
                                        1
                                    ) ?: 0)
                                ) {
                                    isPlayFinished = true
                                    pausePlay()
                                }
                            }

                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Reposted unconditionally, so the loop keeps running until something removes it.
                postDelayed(this, 50)
            }
        }

    }

    /**
     * Shows or hides the pinyin line over the characters.
     */
    override fun onAnswerChecked(isChecked: Boolean) {
        binding.pinyinLayout.setPinyinVisible(isChecked)
    }

    /**
     * 语速
     */
    override fun onFocusChanged(hasFocus: Boolean) {
        // True plays at 0.7×, false at 1×. It acts on the player attached to playerView, which
        // init sets.
        binding.playerView.player?.setPlaybackParameters(if (hasFocus) PlaybackParameters(0.7f) else PlaybackParameters(1f))
    }

    /**
     * Restores the speed, notifies the listener, tracks, clears the finished flag, and restarts
     * the progress runnable by removing it before posting so only one copy runs. It then resumes
     * the video and starts the animation of the listen button that matches the speed mode.
     */
    private fun resumePlay() {
        onFocusChanged(isSpeedMode)
        actionListener?.onPlayState(1)
        context?.let {
            EventTracker.track(it, "textLearn_playVideo")
        }
        isPlayFinished = false
        removeCallbacks(progressRunnable)
        post(progressRunnable)
        binding.playerView.A() // 恢复视频
        player.seekTo(player.getCurrentPosition())
        player.n(true) // 重新播放视频
        if (isSpeedMode) {
            actionPanel.actionPanelListen.stop()
            actionPanel.actionPanelListenSpeed.start()
        } else {
            actionPanel.actionPanelListen.start()
            actionPanel.actionPanelListenSpeed.stop()
        }
    }

    /**
     * Pause stops playback and the hide timer; in text mode it also shows the controls. Unpause
     * resumes only if playback had not finished, so a completed sentence does not start again.
     */
    override fun onPauseChanged(isPaused: Boolean) {
        this.isPaused = isPaused
        if (isPaused) {
            pausePlay()
            playJob?.cancel()
            binding.play.setImageResource(R.mipmap.ic_video_start)
            actionPanel.actionPanelListen.stop()
            actionPanel.actionPanelListenSpeed.stop()
            if (isKewen) {
                binding.play.visible()
                binding.mediaControllerLayout.visible()
            }
        } else {
            if (!isPlayFinished) resumePlay()//没有播放结束 恢复播放
        }
    }

    override fun showTranslation(isVisible: Boolean) {
        // Hides with invisible, keeping the translation's space, unlike the gone used elsewhere.
        if (isVisible) binding.tr.visible() else binding.tr.invisible()
    }

    /**
     * Returns true when the caller should leave the page: always in text mode, or at the last
     * sentence (3 sentences, position 2: 2 >= 2). Otherwise it steps to the next sentence, seeks
     * to its start, resumes, shows the back button and returns false.
     */
    override fun onNext(): Boolean {
        if (isKewen || sentencePosition >= (entity?.sentences?.size
                ?: 0) - 1
        ) {
            stopPlayer()
            // Premium sentence-mode pages log leaving the last sentence as "continue".
            if (isPremiumCourse() && !isKewen)
                (context as CourseActivity).logPageEvent(
                    "kwparg",
                    sentenceId,
                    "leave_page",
                    "continue"
                )
            return true
        } else {
            try {
                sentencePosition++
                if (sentencePosition < (entity?.sentences?.size ?: 0)) {
                    currentPosition = sentencePosition
                    setContent(currentPosition)
                    binding.play.gone()
                    binding.mediaControllerLayout.gone()
                    player.seekTo(entity?.sentences?.get(currentPosition)?.time?.get(0)?.toLong() ?: 0)
                    resumePlay()
                    actionPanel.actionPanelLeft.visible()
                } else {
                    stopPlayer()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * Last position setContent actually showed, starting at -1; the next position is compared with
     * it to label the leave event.
     */
    var currentIndex = -1

    /**
     * Returns true, after stopping the player, in text mode or at the first sentence. Otherwise it
     * steps back one sentence, seeks to its start, resumes and returns false. An exception also
     * gives false.
     */
    override fun onPrevious(): Boolean {
        try {
            if (isKewen || sentencePosition <= 0) {
                stopPlayer()
            } else {
                sentencePosition--
                binding.play.gone()
                binding.mediaControllerLayout.gone()
                actionPanel.actionPanelListen.visible()
                actionPanel.actionPanelListenSpeed.visible()
                actionPanel.actionPanelSpeak.visible()
                currentPosition = sentencePosition
                setContent(currentPosition)
                player.seekTo(entity?.sentences?.get(currentPosition)?.time?.get(0)?.toLong() ?: 0)
                resumePlay()
                return false
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * With 3 sentences, position 1 gives true and position 2 false; a null entity compares with -1
     * and gives false.
     */
    fun hasNextSentence(): Boolean {
        return sentencePosition < (entity?.sentences?.size ?: 0) - 1
    }

    /**
     * The player is 11/12 of the screen wide at 16:9: a 1080 px screen gives 990 × 556 (8910 / 16
     * rounded down). Any failure only goes into playException, and this instance is still returned
     * for chaining.
     */
    fun loadLayout(): LayoutKeWen {
        try {
            playerWidth = App.screenWidth() * 11 / 12
            val playerHeight = playerWidth * 9 / 16
            binding.playerView.layoutParams.width = playerWidth
            binding.playerView.layoutParams.height = playerHeight
            binding.videoBackground.layoutParams.width = playerWidth
            binding.videoBackground.layoutParams.height = playerHeight
            binding.mediaControllerLayout.layoutParams.width = playerWidth
            if (LocalDataUtil.getBoolean2("trShowOrHint", true)) binding.tr.visible() else binding.tr.gone()
            setActionPanelVisible(isKewen)
            // Shows sentence 0 before playback, which sets sentenceId so later setContent calls
            // log leave events.
            setContent(0)
            if (!isKewen) {
                binding.mediaControllerLayout.gone()
                binding.play.gone()
            }
            // Must come before startPlayback, which posts the runnable through resumePlay and the
            // ready state.
            createProgressRunnable()
            startPlayback()
            bindActions()
        } catch (e: Exception) {
            playException = playException + "\n load:" + e.message
            e.printStackTrace()
        }
        return this
    }

    /**
     * Cancels the timer, unregisters the listener, then stops and releases the player; this
     * instance cannot play again afterwards.
     */
    override fun onDetachedFromWindow() {
        playJob?.cancel()
        player.h(playerListener)
        player.stop()
        player.release()
        super.onDetachedFromWindow()
    }

    /**
     * Text mode uses the entity's own video, and sentence mode uses the video of its kewen,
     * resolved against localFileDir.
     */
    val playPath: String
        get() {
            val path = if (isKewen) {
                entity?.video
            } else {
                entity?.kewen?.video
            }
            return resolveFilePath(localFileDir, path)
        }


    /**
     * Dismisses any word popup and logs leaving the previous sentence. An out-of-range position
     * returns early, leaving currentIndex and sentenceId unchanged. Otherwise it logs entering,
     * updates sentenceId, rebuilds pinyin and the translation, and sets the right button to next
     * or home.
     */
    fun setContent(position: Int) {
        popupController?.popupWindow?.dismiss()
        // From currentIndex 1, position 2 logs "continue", while position 0 or 1 logs "prev_page".
        if (sentenceId.isNotEmpty() && isPremiumCourse() && !isKewen)
            (context as CourseActivity).logPageEvent(
                "kwparg",
                sentenceId,
                "leave_page",
                if (currentIndex < position) "continue" else "prev_page"
            )
        val sentences = entity?.sentences
        if (sentences.isNullOrEmpty() || position >= sentences.size) {
            return
        }
        val sentence = entity?.sentences?.get(position)
        currentIndex = position
        if (isPremiumCourse() && !isKewen)
            (context as CourseActivity).logPageEvent(
                "kwparg",
                sentence?.sid?.toString(),
                "enter_page"
            )
        sentenceId = sentence?.sid.toString()
        // Posted so the pinyin row is built on a later pass of the layout's message queue.
        binding.pinyinLayout.post {
            showPinyin(sentence)
        }
        binding.tr.text = sentence?.translation?.text
        // With 3 sentences, position 1 shows next (3 > 2) and position 2 shows home; text mode
        // always shows home.
        val isShowNext = !isKewen && (entity?.sentences?.size ?: 0) > position + 1
        actionPanel.actionPanelRight.setImageResource(if (isShowNext) R.mipmap.ic_next else R.mipmap.ic_home)
        actionPanel.actionPanelRight.visible()
    }

}
