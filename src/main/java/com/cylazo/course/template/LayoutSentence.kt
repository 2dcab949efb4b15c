/*
 * Builds a sentence-speaking exercise view that shows a sentence with pinyin, an optional image
 * and a translation, plays the sentence audio, and scores the learner's spoken attempt.
 * Construction calls setupLayout once the scroll view is laid out, and setupLayout wires the speak
 * button and then calls bindSentence to fill the panels. Pressing speak plays a start sound; when
 * that finishes, speech evaluation starts, and evaluatorListener later shows the score, replays
 * the recording and posts a coin event or a result screen. The fields playNum, isRecording and job
 * are shared by these callbacks, so the callbacks act only while the expected state holds.
 */
package com.cylazo.course.template

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import ui.hide as gone
import ui.makeInvisible as invisible
import app.ui3.setVisibleOrGone as showOrGone
import app.ui3.setTextOrHide as showText
import ui.splitWords as toStringList
import ui.show as visible
import com.jalvemex.library.util.NoDoubleClickListener
import com.cylazo.base.App
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.RecordAudioActivity
import com.cylazo.base.SpeechEvalHelper
import com.cylazo.course.ExerciseActivity
import com.cylazo.course.adapter.FlowItemAdapter
import com.cylazo.course.playview.PlayViewParent
import com.cylazo.course.view.RecyclerFlowLayout
import com.cylazo.event.CoinEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.WordPopupHelper
import com.cylazo.ext.loadLocalImage
import com.cylazo.ext.postEvent
import com.cylazo.ext.refreshResult
import com.cylazo.ext.trackEvent
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWords
import com.cylazo.model.RecordInfo
import com.cylazo.util.LocalDataUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import callback.CourseTemplateCallback
import callback.RecordListener
import callback.SupportHintsProvider
import app.binding2.ActionPanelBinding as ActionPanel
import app.binding2.SentencesBinding as LayoutSentencesBinding
import java.util.UUID

@SuppressLint("ViewConstructor")
class LayoutSentence(
    context: Context,
    localFileDir: String,
    m: LessonEntity,
    private val lessonWords: LessonWords?,
    private val actionView: ExerciseActionListener,
    private val actionPanel: ActionPanel,
) :
    BaseTemplate<LayoutSentencesBinding>(context, LayoutSentencesBinding::inflate, localFileDir),
    CourseTemplateCallback, SupportHintsProvider {
    private val lessonEntity = m
    /**
     * Mirrors the flag last passed to onRecordingChanged; while it is true, evaluation results are
     * dropped in onRecordEnd.
     */
    private var isRecording = false
    /**
     * Holds the coroutine launched in onRecordEnd so that a tap on the recording panel can cancel
     * it.
     */
    private var job: Job? = null
    /**
     * Tells playback callbacks which stage is pending: 11 means the start sound is playing before
     * evaluation, 10 means the learner's recording is being replayed, and -1 means neither.
     */
    private var playNum = -1
    /**
     * Hint words split from the word entity; bindSentence colours each of them in the sentence.
     */
    private var curHints: List<String>? = null
    /**
     * Empty until bindSentence finds a sentence entity; it is then sent with coin events and speak
     * results.
     */
    private var sentenceId = ""
    /**
     * Generated once per instance and passed to every evaluation this view starts.
     */
    val uuid = UUID.randomUUID().toString()

    /**
     * Exceptions are caught and printed, so a failure here leaves the view partly set up without
     * reporting it to the caller.
     */
    init {
        try {
            showAutoHelp()
            actionPanel.actionPanelListenSpeed.setFocusState(true)
            curHints = lessonEntity.word_entity?.hints?.toStringList()
            // Posting defers setupLayout until the scroll view has been laid out, so its
            // measuredHeight is set when it is copied.
            binding.scrollView.post { setupLayout(context) }
        } catch (e: Exception) { e.printStackTrace() }
    }

    private fun setupLayout(context: Context) {
        // Makes the content at least as tall as the visible scroll area, so gravity set in
        // bindSentence can centre it.
        binding.contentLayout.minimumHeight = binding.scrollView.measuredHeight
        // For example, a screen width of 1080 gives 1080*8/9 = 960 wide and 960*13/23 = 542 high,
        // with integer division truncating.
        val imageSize = App.getScreenWidth() * 8 / 9
        val imageHeight = imageSize * 13 / 23
        binding.image.layoutParams.width = imageSize
        binding.image.layoutParams.height = imageHeight
        binding.imageAlpha.layoutParams.width = imageSize
        binding.imageAlpha.layoutParams.height = imageHeight
        actionPanel.actionPanelSpeak.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (isActionLocked()) return

                // Marks that the start sound is playing; the listener below starts evaluation only
                // if this is still 11 when the sound ends.
                playNum = 11

                (context as RecordAudioActivity).setPlayStatusListener(object: BaseAudioActivity.PlayStatusListener {
                    override fun onPlaybackFinished(isRemote: Boolean, isSys: Boolean) {
                        // Guards against touching panels after the view has been detached.
                        if (isDetached) return

                        if (playNum == 11) {
                            // Resetting first means a second playback end cannot start another
                            // evaluation.
                            playNum = -1
                            (context as RecordAudioActivity).stopPlayback()
                            val sentence = lessonEntity.sentence_entity
                            // Null sentence fields become empty strings, so evaluation always gets
                            // non-null arguments.
                            SpeechEvalHelper.startEvaluation(
                                context as RecordAudioActivity,
                                sentence?.text ?: "",
                                sentence?.pinyin ?: "",
                                sentence?.text_chivox ?: "",
                                sentence?.audio ?: "",
                                uuid,
                                null,
                                evaluatorListener
                            )
                            actionPanel.recordingPanel.visible()
                            actionPanel.messageView.visible()
                            actionPanel.scoreLayout.gone()
                            actionPanel.waveLayoutSVGA.w()
                            actionPanel.waveLayoutSVGA.visible()
                            actionPanel.messageView.showText(context.getString(2131952414))
                            // Replaces the earlier panel listener now that recording is live; a
                            // tap stops recording, and it hides the panel only if recording has
                            // already ended.
                            actionPanel.recordingPanel
                                .setOnClickListener(object : NoDoubleClickListener() {
                                    override fun onNoDoubleClick(v: View) {
                                        if (!(context as RecordAudioActivity).isRecording2())
                                            actionPanel.recordingPanel.gone()
                                        (context as RecordAudioActivity).stopRecordDelayed()
                                    }
                                })
                        }
                    }
                })

                (context as BaseAudioActivity).playFeedbackSound("record_start")

                // The listener in use before the start sound finishes: a tap stops recording and
                // always hides the panel.
                actionPanel.recordingPanel.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        (context as RecordAudioActivity).stopRecordDelayed()
                        actionPanel.recordingPanel.gone()
                    }
                })
            }
        })

        // This exercise shows its own image, so the shared image view is hidden.
        actionView.getImageView()?.gone()

        bindSentence()
    }

    /**
     * Receives the result of each evaluation started by the speak button.
     */
    private val evaluatorListener = object : RecordListener() {
        override fun onRecordError(audioReport: RecordInfo) {
            // Appends the error message to log and hides the recording panel; no score is shown.
            log += "录音异常:${audioReport.stInfo?.result?.errorMsg}";
            actionPanel.recordingPanel.gone()
        }

        override fun onRecordEnd(audioReport: RecordInfo) {
            val path = audioReport.path
            val score = audioReport.getRecordScore()
            // Score and path are read first, but nothing is shown when recording was switched on
            // through onRecordingChanged.
            if (isRecording) return
            (context as BaseAudioActivity).playFeedbackSound("record_end")
            // Wrapped in a list because both the coin event and showSpeakResult take a list of
            // records.
            val dataList = arrayListOf<RecordInfo>().also { it.add(audioReport) }
            // Runs on the main thread because every step changes views; the delay below suspends
            // without blocking.
            job = GlobalScope.launch(Dispatchers.Main) {
                actionPanel.scoreLayout.showScore(score.toInt(), scoreList)
                actionPanel.scoreLayout.visible()
                actionPanel.waveLayoutSVGA.gone()

                // The pass mark is read from local data and defaults to 40 when no value is
                // stored.
                val scoreLevel = LocalDataUtil.getInt2("user_voice_score", 40).toDouble()

                // Colours the sentence by the per-word evaluation results when the report has
                // them.
                audioReport.chiVoxInfo?.list?.let {
                    binding.sentenceLayout.setTextResultChiVox(it)
                    binding.sentenceLayout.refreshResult()
                }
                delay(300)
                actionPanel.waveLayoutSVGA.gone()
                // A tap during replay cancels the job, sets playNum to -1 so the replay callback
                // skips its own report, and reports the result at once.
                actionPanel.recordingPanel.setOnClickListener {
                    job?.cancel()
                    playNum = -1
                    stopAudio()
                    // Only the whole-number part of the score counts: 39.7 becomes 39, which is
                    // below 40 and shows the result screen, while 40.2 becomes 40 and earns the
                    // coin.
                    if (score.toInt().toDouble() >= scoreLevel) {
                        context.postEvent(CoinEvent(
                            coin = 1.0,
                            type = CoinType.Speak,
                            score = score,
                            valueId = sentenceId,
                            isCorrect = true,
                            recordList = dataList,
                            text = audioReport.text
                        ))
                    } else
                        (context as? ExerciseActivity)?.showSpeakResult(
                            dataList,
                            0.0,
                            0.0,
                            2,
                            2,
                            0.0,
                            sentenceId,
                            text = audioReport.text
                        )
                    actionPanel.recordingPanel.gone()
                }
                // Checked again after the delay, because recording may have started or the view
                // may have been detached in the meantime.
                if (!isRecording && !isDetached) {
                    actionPanel.recordingPanel.visible()
                    actionPanel.messageView.visible()
                    // Replay callbacks act only while this stays 10, so a tap or a new recording
                    // that sets it to -1 prevents a second report.
                    playNum = 10
                    (context as BaseAudioActivity).playWithListener(path, object:BaseAudioActivity.PlayStatusListener {
                        override fun onPlaybackFinished(isRemote: Boolean, isSys: Boolean) {
                            // Same pass test as the tap handler, but this branch passes the real
                            // score to showSpeakResult.
                            if (playNum == 10) {
                                if (score.toInt().toDouble() >= scoreLevel) {
                                    context.postEvent(CoinEvent(
                                        coin = 1.0,
                                        type = CoinType.Speak,
                                        score = score,
                                        valueId = sentenceId,
                                        isCorrect = true,
                                        recordList = dataList,
                                        text = audioReport.text
                                    ))
                                } else
                                    (context as? ExerciseActivity)?.showSpeakResult(
                                        dataList,
                                        0.0,
                                        0.0,
                                        2,
                                        2,
                                        score,
                                        sentenceId,
                                        text = audioReport.text
                                    )
                                actionPanel.recordingPanel.gone()
                            }
                            // Reset whatever the stage, so a later playback end does nothing.
                            playNum = -1
                        }
                    })
                }
            }
            // Runs right after the coroutine is launched, not after it finishes.
            actionPanel.messageView.showText(context.getString(2131952410))
        }

    }

    /**
     * Both listen buttons share one listener and one audio path, and only the normal-speed button
     * starts playing.
     */
    private fun setupListenPanel(audio: String, action: String, isVideo: Boolean) {
        val actionListener = object : PlayViewParent.PlayActionListener {
            override fun onPlayAction() {
                context.trackEvent(action)
            }
            override fun onPlayStateChanged(isPlaying: Boolean) {}
        }
        actionPanel.actionPanelListen.setCirclePlay(isVideo)
        actionPanel.actionPanelListenSpeed.setCirclePlay(true)

        actionPanel.actionPanelListen.setOnActionListener(actionListener)
        actionPanel.actionPanelListenSpeed.setOnActionListener(actionListener)
        actionPanel.actionPanelListen.mPath = audio
        actionPanel.actionPanelListenSpeed.mPath = audio
        actionPanel.actionPanelListen.play()
    }

    /**
     * Stops the activity's playback and both listen buttons, so no audio keeps running.
     */
    private fun stopAudio() {
        (context as BaseAudioActivity).stopPlayback()
        actionPanel.actionPanelListen.stop()
        actionPanel.actionPanelListenSpeed.stop()
    }

    /**
     * Does nothing when the lesson has no sentence entity, and sentenceId then stays empty.
     */
    private fun bindSentence() {

        actionPanel.actionPanelLeft.invisible()
        actionPanel.actionPanelRight.setImageResource(2131755581)
        actionPanel.actionPanelWrite.gone()
        actionPanel.actionPanelListenSpeed.visible()
        lessonEntity.sentence_entity?.let { sentence ->
            sentenceId = sentence.id.toString()
            loadScores(sentenceId, "sentence")

            // Without audio, both listen buttons are hidden and nothing plays automatically.
            if (!TextUtils.isEmpty(sentence.audio)) {
                actionPanel.actionPanelListen.visible()
                actionPanel.actionPanelListenSpeed.visible()
                setupListenPanel(
                    sentence.audio.toString(),
                    "vocabLearn_sentence_click_voice",
                    false
                )
            } else {
                actionPanel.actionPanelListen.gone()
                actionPanel.actionPanelListenSpeed.gone()
            }
            // Falls back to the word's image by writing it into the sentence entity, so the lesson
            // data itself changes.
            if (sentence.image.isNullOrEmpty())
                sentence.image =
                    lessonEntity.word_entity?.image
            if (!TextUtils.isEmpty(sentence.image)) {
                // With an image the content sits at the top and is centred horizontally; without
                // one it is centred both ways.
                binding.contentLayout.gravity = Gravity.CENTER_HORIZONTAL
                binding.image.loadLocalImage(
                    localFileDir,
                    sentence.image
                )
                // The overlay is shown only when nightMode is true.
                binding.imageAlpha.showOrGone(nightMode)
            } else {
                binding.image.gone()
                binding.imageAlpha.gone()
                binding.contentLayout.gravity = Gravity.CENTER
            }
            binding.trSentence.text = sentence.translation?.text ?: ""
            // Shows the translation when no preference has been stored.
            if (LocalDataUtil.getBoolean2("trShowOrHint", true)) {
                binding.trSentence.visible()
            } else {
                binding.trSentence.gone()
            }
            // Each hint word maps to the same colour, and a repeated word collapses into one
            // entry.
            val curSentenceHints = hashMapOf<String, String>()
            curHints?.forEach {
                curSentenceHints[it] = "#19B0F8"
            }
            binding.sentenceLayout.setData(
                4,
                sentence.text ?: "",
                sentence.pinyin ?: "",
                curSentenceHints,
                spell = true
            )
            // Applies the stored pinyin preference, which defaults to shown.
            onAnswerChecked(LocalDataUtil.getBoolean2("showPinYin", true))
            binding.sentenceLayout.setOnItemClickListener(object :
                FlowItemAdapter.ItemClickListener {
                override fun onItemClick(
                    position: Int,
                    view: View,
                    action: String,
                    data: RecyclerFlowLayout.FlowItem
                ) {
                    // The tapped word's position is passed as "text:" followed by the index, along
                    // with its extra data or an empty string.
                    WordPopupHelper.showWordPopup(
                        lessonWords,
                        sentence.sid.toString(),
                        "text:$position",
                        view,
                        action,
                        data.extra ?: "",
                        data
                    )
                }

            })
        }
    }

    override fun onAnswerChecked(show: Boolean) {
        binding.sentenceLayout.setPinyinVisible(show)
    }

    /**
     * Only the normal-speed button may take focus, and only while the speed button is hidden;
     * otherwise its focus is cleared.
     */
    override fun onFocusChanged(isFocus: Boolean) {
        if (actionPanel.actionPanelListenSpeed.visibility != View.VISIBLE)
            actionPanel.actionPanelListen.setFocusState(isFocus)
        else
            actionPanel.actionPanelListen.setFocusState(false)
    }

    override fun hasFeedback() = false

    override fun isSpeakable() = true

    override fun onTrVisibilityChanged(isVisible: Boolean) {
        if (isVisible)
            binding.trSentence.visible()
        else
            binding.trSentence.gone()
    }

    override fun getSupportHints(): LessonHelp? {
        return null
    }

    /**
     * When recording starts elsewhere, setting playNum to -1 turns any pending start-sound or
     * replay callback into a no-op, and this view stops its own recording and audio.
     */
    override fun onRecordingChanged(isRecording: Boolean) {
        this.isRecording = isRecording
        if (isRecording) {
            playNum = -1
            (context as RecordAudioActivity).stopRecordDelayed()
            actionPanel.recordingPanel.gone()
            stopAudio()
        }
    }
}
