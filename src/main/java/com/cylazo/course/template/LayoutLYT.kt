/*
 * Runs one listen-and-repeat speaking exercise: it parses the exercise JSON, lays out the title,
 * optional video, image and subject text, plays the model audio, then records and scores the
 * learner. The flow is a small state machine held in playStatus. The first model playback ends by
 * starting a recording. A result plays back the learner's own recording (state 1), which then
 * either resets for another try or replays the model audio (state 2), and the end of that playback
 * calls nextLYT. Callbacks from the hosting BaseAudioActivity and from RecordingPanel share
 * playStatus, recordInfo, job and isStop. Each new delayed playback job cancels the previous one
 * first, and onStopChanged pauses or resumes the flow.
 */
package com.cylazo.course.template

import com.cylazo.ext.runDelayed
import android.content.Context
import android.text.TextUtils
import android.view.View

import app.ui3.setTextOrHide
import ui.show
import ui.splitWords as splitChars
import app.ui3.setVisibleOrGone as visibleIf
import com.cylazo.base.App
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.RecordAudioActivity
import com.cylazo.course.adapter.FlowItemAdapter
import com.cylazo.course.playview.PlayViewParent
import com.cylazo.course.view.RecordingPanel
import com.cylazo.course.view.RecyclerFlowLayout
import com.cylazo.event.LockOptionsEvent
import com.cylazo.ext.ExerciseLogger
import com.cylazo.ext.fromJson
import com.cylazo.ext.runDelayed as launchDelayed
import com.cylazo.ext.loadLocalImage
import com.cylazo.ext.postEvent
import com.cylazo.ext.refreshResult
import com.cylazo.ext.setChiVoxResult
import com.cylazo.ext.applyJapaneseTypeface as setTitleStyle
import com.cylazo.ext.trackEvent
import com.cylazo.ext.trackResultEvent
import com.cylazo.model.ExerciseJson
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.LessonWords
import com.cylazo.model.RecordInfo
import com.cylazo.util.LocalDataUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.binding2.ImageSubjectBinding as LayoutLytBinding

/**
 * Exercise template whose context must be both a RecordAudioActivity and a BaseAudioActivity,
 * because the code casts it to each. remainingCount is the number of recording attempts left, and
 * each result lowers it by one in playUserAudio.
 */
class LayoutLYT(
    context: Context,
    localFileDir: String,
    val m: ExerciseModel,
    private val lessonType: String,
    private val actionView: ExerciseActionView,
    private var remainingCount: Int,
    words: LessonWords?,
    list: List<LessonWordGrammarEntity>?
) : BaseTemplate<LayoutLytBinding>(context, LayoutLytBinding::inflate, localFileDir, m, words, list) {

    /**
     * If m.data is null, an empty ExerciseJson is used, so every later field read sees defaults
     * instead of failing.
     */
    private val exerciseJson = m.data?.fromJson(ExerciseJson::class.java) ?: ExerciseJson()
    val model: ExerciseJson get() = exerciseJson

    /**
     * Set by onStopChanged. While it is true, playback-finished callbacks are ignored and pending
     * jobs wait or quit.
     */
    var isStop = false
    /**
     * Makes the skip button act only once, so repeated taps cannot call nextLYT twice.
     */
    private var skipped = false
    /**
     * Length of the model audio in milliseconds. It stays 0 until the polling coroutine reads a
     * positive value from the player.
     */
    var duration: Int = 0
    /**
     * The single pending delayed playback. It is cancelled before reassignment, in nextLYT and on
     * stop.
     */
    var job: Job? = null
    /**
     * Latest scoring result. It stays null until the first recording is scored, and while null,
     * playCompleteRecord does nothing and finishIfRecorded does not advance.
     */
    var recordInfo: RecordInfo? = null
    /**
     * Playback state: -1 idle, 0 first model playback (its end starts recording), 1 own recording
     * (its end runs playCompleteRecord), 2 model replay after a result (its end calls nextLYT).
     */
    private var playStatus: Int = -1

    override fun getSupportHints(): LessonHelp? = m.help

    init {
        try {
            showAutoHelp()
            val config = m.type
            // Recording time in seconds, defaulting to 20. It is later added to the audio length
            // to set the timer.
            val recordSeconds: Int = config?.countdown ?: 20

            actionView.skipView()?.show()
            actionView.skipView()?.setOnClickListener {
                if (skipped) return@setOnClickListener
                skipped = true
                context.trackEvent("practice_recording_skip")
                binding.recordingPanel.skip = true
                // Recording is stopped before advancing, so no result arrives after the exercise
                // has been submitted.
                val activity = context as RecordAudioActivity
                activity.stopAudio()
                if (activity.isRecording()) activity.stopRecording()
                // Passing false skips the continue button and submits at once, using the current
                // recordInfo score or 0.
                nextLYT(false)
            }

            binding.title.setText(config?.title ?: "")
            binding.title.setTitleStyle()

            if (!exerciseJson.video.isNullOrEmpty()) {
                binding.videoView.show()
                binding.videoView.load(exerciseJson.video, true, localFileDir)
            }
            if (config?.config?.image == true && !TextUtils.isEmpty(exerciseJson.image)) {
                // The image box is 8/9 of the screen width with a 23:13 aspect ratio. For example,
                // a 1080 px screen gives 960 px wide and 960*13/23 = 542 px high after integer
                // division.
                val imgW = App.screenWidth() * 8 / 9
                val imgH = imgW * 13 / 23
                binding.imageLayout.show()
                binding.imageLayout.layoutParams.width = imgW
                binding.imageLayout.layoutParams.height = imgH
                binding.imageAlpha.layoutParams.width = imgW
                binding.imageAlpha.layoutParams.height = imgH
                // The alpha overlay covers the image only in night mode.
                binding.imageAlpha.visibleIf(nightMode)
                binding.image.loadLocalImage(localFileDir, exerciseJson.image)
            }

            binding.recordingPanel.value = exerciseJson.subject
            binding.recordingPanel.pinyin = exerciseJson.subjectPinyin ?: ""
            binding.recordingPanel.audio = exerciseJson.audio ?: ""
            binding.recordingPanel.valueChiVox = exerciseJson.subjectChivox

            // With one attempt or fewer left, the panel is marked as the final attempt from the
            // start.
            if (remainingCount <= 1) binding.recordingPanel.setEnd(true)

            if (TextUtils.isEmpty(exerciseJson.subjectPinyin)) {
                binding.subject.setText(exerciseJson.subject)
                // In mode 1 the subject text is shown before recording. Otherwise it stays hidden
                // until bindSubject runs after a result.
                if (config?.config?.mode == 1) binding.subject.show()
            } else {
                // The pinyin setup is posted, so it runs later on the UI thread, after this
                // constructor has finished.
                binding.subjectLayout.post {
                    binding.subjectPinyin.setPinyinText(
                        4,
                        exerciseJson.subject,
                        exerciseJson.subjectPinyin,
                        clickable = true
                    )
                    // Applies the saved showPinYin preference, which defaults to true, to toggle
                    // pinyin display.
                    onAnswerChecked(LocalDataUtil.getBoolean2("showPinYin", true))
                    binding.subjectPinyin.setOnItemClickListener(object :
                        FlowItemAdapter.ItemClickListener {
                        override fun onItemClick(
                            position: Int,
                            textView: View,
                            tag: String,
                            data: RecyclerFlowLayout.FlowItem
                        ) {
                            val subject = model.subject
                            // Maps the tapped flow item back to the matching piece of the subject
                            // by the same position, giving "" when there is no subject.
                            val origin = if (subject == null) "" else subject.splitChars()?.get(position) ?: ""
                            ExerciseLogger.showWordDetail(
                                words,
                                m.id.toString(),
                                "subject:$position",
                                textView,
                                origin,
                                data.pinyin ?: "",
                                data
                            )
                            // Tapping a word after a result has been scored moves the exercise on.
                            finishIfRecorded()
                        }
                    })
                }
                if (config?.config?.mode == 1) binding.subjectPinyin.show()
            }

            binding.subjectTranslation.setTextOrHide(exerciseJson.translation?.subject)

            // Mode 1 starts recording by itself after 2 seconds, unless the learner has already
            // pressed record.
            if (config?.config?.mode == 1) {
                runDelayed(2000) {
                    if (!binding.recordingPanel.clickedRecord) binding.recordingPanel.startRecord()
                }
            }

            if (exerciseJson.showAudio()) {
                onFocusChanged(LocalDataUtil.getBoolean2("speedSelect", false))

                val hasImage = config?.config?.image == true && !TextUtils.isEmpty(exerciseJson.image)
                if (hasImage) {
                    binding.imagePlayLayout.setAudioPath(exerciseJson.audio)
                    binding.imagePlayLayout.show()
                    binding.imagePlayLayout.startPlay()
                } else {
                    binding.play.setAudioPath(exerciseJson.audio)
                    binding.play.show()
                    binding.play.startPlay()
                }

                // Poll until the player reports the audio duration
                GlobalScope.launch(Dispatchers.Main) {
                    if (duration > 0) return@launch
                    delay(200)
                    while (!isDetached) {
                        duration = if (hasImage) binding.imagePlayLayout.duration else binding.play.duration
                        if (duration > 0) break
                        delay(200)
                    }
                }

                // Marks the automatic model playback as state 0, so its end starts recording.
                playStatus = 0
                log += "\nplayStatus=0"
                val playListen = object : PlayViewParent.PlayActionListener {
                    override fun onPlayClick() {
                        context.trackEvent("practice_recording_voice")
                    }
                    override fun onPlayStateChanged(isPlaying: Boolean) {}
                }
                binding.play.setOnActionListener(playListen)
                binding.imagePlayLayout.setOnActionListener(playListen)

                (context as BaseAudioActivity).setPlayStatusListener(object : BaseAudioActivity.PlayStatusListener {
                    // While stopped or detached, the finish event is dropped. After a resume,
                    // onStopChanged restarts states 0 and 2 on its own.
                    override fun onPlaybackFinished(playingFloor: Boolean, completed: Boolean) {
                        if (isStop || isDetached) return
                        when (playStatus) {
                            0 -> {
                                playStatus = -1
                                binding.recordingPanel.startRecord()
                            }
                            1 -> {
                                playStatus = -1
                                log += "\nplayStatus=-1"
                                playCompleteRecord()
                            }
                            2 -> {
                                log += "\nplayStatus=2-1"
                                playStatus = -1
                                nextLYT()
                            }
                            else -> {
                                log += "\nplayStatus=else-1"
                                playStatus = -1
                                // Any other finish, for example a replay that reset the state to
                                // -1, only stops both players.
                                binding.play.stopPlay()
                                binding.imagePlayLayout.stopPlay()
                            }
                        }
                    }
                })
            } else {
                playStatus = -1
                // With no model audio to play, recording starts right away.
                binding.recordingPanel.startRecord()
            }

            binding.recordingPanel.setRecordingListener(object : RecordingPanel.RecordingListener {
                override fun onRecordResult(recordInfo: RecordInfo, times: Int) {
                    // Results arriving after detach are dropped, so no views or playback are
                    // touched.
                    if (isDetached) return
                    this@LayoutLYT.recordInfo = recordInfo
                    bindSubject()
                    // The score is truncated before bucketing. For example, 79.9 becomes 79 and
                    // counts as medium, while 80.0 counts as good.
                    val score = recordInfo.getRecordScore().toInt()
                    binding.play.setEnable(true)
                    binding.imagePlayLayout.setEnable(true)
                    // While stopped, the learner's recording is not played back here.
                    if (!isStop) playUserAudio()
                    when {
                        score < 60 -> context.trackResultEvent("practice_recording_bad")
                        score in 60..79 -> context.trackResultEvent("practice_recording_medium")
                        score >= 80 -> context.trackResultEvent("practice_recording_good")
                    }
                }

                override fun onPlayStop() {
                    // Read before playCompleteRecord runs, because that call can reach nextLYT and
                    // reset playStatus to -1.
                    val wasOwnRecording = playStatus == 1
                    playCompleteRecord()
                    context.trackEvent(
                        if (wasOwnRecording) "practice_recordingPlay_stopMy"
                        else "practice_recordingPlay_stopStandard"
                    )
                }

                override fun start() {
                    context.trackEvent("practice_recording")
                    // Both players are disabled during recording. onStopChanged uses this disabled
                    // state to tell that recording was underway.
                    binding.play.setEnable(false)
                    binding.imagePlayLayout.setEnable(false)
                    binding.play.stopPlay()
                    binding.imagePlayLayout.stopPlay()
                    playStatus = -1
                    log += "\nplayStatus=start-1"
                    (context as BaseAudioActivity).stopPlayback()
                    // Timer length is the model audio seconds plus the recording allowance. For
                    // example, a 3500 ms clip and 20 s gives 3 + 20 = 23.
                    actionView.timerView()?.start(duration / 1000 + recordSeconds)
                }
            })

            // The timer stays stopped until a recording actually starts in start().
            actionView.timerView()?.stop()

            // Scores are keyed by the original sentence id when present, otherwise by this
            // exercise id, and arrive later through onScoreLoaded.
            loadScores(
                (m.originalSentenceId ?: m.id).toString(),
                m.originalEntityType ?: "exercise"
            )
        } catch (e: Exception) {
            // Any setup failure is only printed, so the template may stay partly built.
            e.printStackTrace()
        }
    }

    /**
     * Decides what happens after the learner's recording has played back. A score under 60 with
     * attempts left resets the panel for a retry. A non-test, non-skipped lesson otherwise replays
     * the model audio and then plays it again in state 2. Every remaining case calls nextLYT.
     */
    private fun playCompleteRecord() {
        val info = recordInfo ?: return
        when {
            info.getRecordScore() < 60 && remainingCount > 0 -> {
                binding.recordingPanel.reset()
                // Test lessons and skipped panels do not replay the model audio before a retry.
                if (lessonType != "test" && !binding.recordingPanel.isSkipped()) {
                    if (binding.play.visibility == View.VISIBLE) binding.play.startPlay()
                    else binding.imagePlayLayout.startPlay()
                }
            }
            lessonType != "test" && !binding.recordingPanel.isSkipped() -> {
                if (binding.play.visibility == View.VISIBLE) binding.play.startPlay()
                else binding.imagePlayLayout.startPlay()
                job?.cancel()
                // Waits 200 ms, then waits in 1 s steps while stopped. It gives up if stopped or
                // detached, and otherwise plays the model audio through the activity in state 2.
                job = GlobalScope.launch(Dispatchers.Main) {
                    delay(200)
                    while (isStop && !isDetached) delay(1000)
                    if (isStop || isDetached) return@launch
                    playStatus = 2
                    log += "\nplayStatus=result-2"
                    (context as BaseAudioActivity).playAudio(model.audio)
                }
            }
            else -> nextLYT()
        }
    }

    /**
     * Uses up one attempt, then plays the learner's recording after 1 s in state 1. When it
     * finishes, playCompleteRecord runs from the playback listener.
     */
    private fun playUserAudio() {
        remainingCount--
        if (remainingCount <= 1) binding.recordingPanel.setEnd(true)
        job?.cancel()
        job = launchDelayed(1000) {
            if (isDetached) return@launchDelayed
            playStatus = 1
            // The delayed job reads recordInfo when it runs, not when it was scheduled.
            val info = recordInfo ?: return@launchDelayed
            (context as BaseAudioActivity).playAudio(info.path)
        }
        actionView.timerView()?.stop()
    }

    override fun onAnswerChecked(isAnswerChecked: Boolean) {
        // Toggles whether pinyin is shown on the subject's flow items.
        binding.subjectPinyin.showPinyin(isAnswerChecked)
    }

    override fun onFocusChanged(isYlt: Boolean) {}

    /**
     * Advances only once a recording result exists.
     */
    private fun finishIfRecorded() {
        if (recordInfo != null) nextLYT()
    }

    /**
     * Shows the subject in whichever form it has after a result, whatever the mode, and reattaches
     * the word-tap listener. It then colours the words using the ChiVox word results.
     */
    private fun bindSubject() {
        if (TextUtils.isEmpty(exerciseJson.subjectPinyin)) {
            binding.subject.setText(exerciseJson.subject)
            binding.subject.show()
        } else {
            binding.subjectPinyin.setPinyinText(4, exerciseJson.subject, exerciseJson.subjectPinyin, clickable = true)
            binding.subjectPinyin.show()
            binding.subjectPinyin.setOnItemClickListener(object : FlowItemAdapter.ItemClickListener {
                override fun onItemClick(
                    position: Int,
                    textView: View,
                    tag: String,
                    data: RecyclerFlowLayout.FlowItem
                ) {
                    val subject = model.subject
                    val origin = if (subject == null) "" else subject.splitChars()?.get(position) ?: ""
                    ExerciseLogger.showWordDetail(
                        modelWord,
                        m.id.toString(),
                        "subject:$position",
                        textView,
                        origin,
                        data.pinyin ?: "",
                        data
                    )
                    finishIfRecorded()
                }
            })
        }
        recordInfo?.chiVoxInfo?.list?.let { wordInfo ->
            binding.subject.setChiVoxResult(wordInfo[0])
            binding.subjectPinyin.setTextResultChiVox(wordInfo)
            binding.subjectPinyin.refreshResult()
        }
    }

    /**
     * Stopping cancels the pending job and any recording, and stops the visible player. If that
     * player is enabled, no recording was underway and the panel is kept. Otherwise the panel is
     * reset. Resuming restarts the model audio only in states 0 and 2.
     */
    override fun onStopChanged(isStop: Boolean) {
        this.isStop = isStop
        if (isStop) {
            job?.cancel()
            if ((context as RecordAudioActivity).isRecording()) (context as RecordAudioActivity).stopRecording()
            if (binding.play.visibility == View.VISIBLE) {
                binding.play.stopPlay()
                if (binding.play.enable) return
            } else {
                binding.imagePlayLayout.stopPlay()
                if (binding.imagePlayLayout.enable) return
            }
            binding.recordingPanel.reset()
        } else {
            when (playStatus) {
                0, 2 -> {
                    if (binding.play.visibility == View.VISIBLE) binding.play.startPlay()
                    else binding.imagePlayLayout.startPlay()
                }
                -2 -> playUserAudio()
            }
        }
    }

    /**
     * Ends the exercise. It clears the state, cancels pending playback and posts LockOptionsEvent,
     * then after 300 ms submits a pass when the score is at least 60, treating a missing result as
     * 0. Outside tests, and when showContinue is true, the submission waits for the continue
     * button.
     */
    fun nextLYT(showContinue: Boolean = true) {
        playStatus = -1
        job?.cancel()
        postEvent(LockOptionsEvent())
        runDelayed(300) {
            val score = recordInfo?.getRecordScore() ?: 0.0
            val isTest = lessonType == "test"
            if (!isTest && showContinue) {
                binding.recordingPanel.setContinue(score >= 60)
                binding.recordingPanel.setBtnContinueClickListener { submitResult(score >= 60) }
            } else {
                submitResult(score >= 60)
            }
        }
    }

    override fun handleBack(): Boolean {
        // A visible timer means a recording round is active. Back then stops the recording, or
        // advances if nothing is recording, and the event is consumed.
        if (actionView.timerView()?.visibility == View.VISIBLE) {
            actionView.timerView()?.stop()
            if ((context as RecordAudioActivity).isRecording()) (context as RecordAudioActivity).stopRecording()
            else nextLYT()
            return true
        }
        return false
    }

    override fun onScoreLoaded() {
        // Hands the scores fetched by loadScores to the recording panel.
        binding.recordingPanel.setScoreList(scoreList)
    }
}
