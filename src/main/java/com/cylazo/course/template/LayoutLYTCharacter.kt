/*
 * A lesson card for a speaking exercise: it shows the subject, its pinyin and translation, plays
 * the reference audio on request, and lets the learner record an attempt through the recording
 * panel. When an attempt is scored, the subject is coloured, one attempt is used up, and the
 * learner's own recording plays after a second. When playback ends, the activity's listener reads
 * playStatus to decide the next step. That step is a retry, a replay of the reference audio, or
 * nextLYT, which submits the answer. isStop pauses this flow, and job holds the single pending
 * delayed step, cancelled before a new one is set.
 */
package com.cylazo.course.template

import com.cylazo.ext.runDelayed
import android.content.Context
import android.graphics.Color
import ui.hide as gone
import ui.makeInvisible as invisible
import app.ui3.setTextColorRes as textColor
import ui.show as visible
import app.ui3.setVisibleOrGone as visibleIf
import com.cylazo.R
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.RecordAudioActivity
import com.cylazo.course.view.RecordingPanel
import com.cylazo.event.LockOptionsEvent
import androidx.datastore.preferences.AnalyticsTracker as EventTracker
import com.cylazo.ext.fromJson
import com.cylazo.ext.runDelayed as launchDelayed
import com.cylazo.ext.postEvent
import com.cylazo.model.ExerciseJson
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonHelp
import com.cylazo.model.RecordInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.binding2.LayoutLytCharacterBinding

class LayoutLYTCharacter(
    context: Context,
    localFileDir: String,
    val m: ExerciseModel,
    private val lessonType: String,
    private val actionView: ExerciseActionView,
    private var remaining: Int
) : BaseTemplate<LayoutLytCharacterBinding>(context, LayoutLytCharacterBinding::inflate, localFileDir, m, null, null) {

    val model: ExerciseJson = m.data?.fromJson(ExerciseJson::class.java) ?: ExerciseJson()
    /**
     * Set just before each play call so the finish callback knows which clip ended; every finish
     * resets it to -1.
     */
    private var playStatus = -1 // -1、未播放 0、标准音频 1、用户录音 2、结果后的标准音频
    var recordInfo: RecordInfo? = null
    /**
     * Makes the skip button act only on its first tap.
     */
    private var skipped = false
    var isStop = false
    var job: Job? = null
    /**
     * Milliseconds; start() adds it to the countdown in seconds, e.g. 20 + 3000 / 1000 gives 23.
     */
    var duration = 0

    override val supportHints: LessonHelp?
        get() = m.help

    init {
        try {
            showAutoHelp()
            // The countdown falls back to 20 when the type or its countdown is null.
            val countdown = m.type?.countdown ?: 20
            actionView.button?.invisible()
            actionView.button?.setOnClickListener {
                // Skipping marks the panel as skipped, counts the skip on the activity and stops
                // any running recording. It then submits at once, without the continue button.
                if (!skipped) {
                    skipped = true
                    EventTracker.track(context, "practice_recording_skip")
                    binding.recordingPanel.skip = true
                    val recordAudioActivity = (context as RecordAudioActivity)
                    recordAudioActivity.incrementCount()
                    if (recordAudioActivity.isRecording2()) {
                        recordAudioActivity.stopRecordDelayed()
                    }
                    nextLYT(false)
                }
            }
            binding.title.setText(m.type?.title ?: "")
            binding.recordingPanel.value = model.subject
            binding.recordingPanel.pinyin = model.subjectPinyin ?: ""
            binding.recordingPanel.audio = model.audio ?: ""
            binding.recordingPanel.valueChiVox = model.subjectChivox
            binding.pinyinView.setText(model.pinyin ?: "")
            binding.subject.setText(model.subject ?: "")
            binding.trView.setText(model.translation?.text ?: "")
            ((context as BaseAudioActivity)).setPlayStatusListener(object : BaseAudioActivity.PlayStatusListener{
                override fun onPlaybackFinished(isManuallyInterrupted: Boolean, isError: Boolean) {
                    if (!isStop) {
                        // A callback can arrive after the view is detached; touching the binding
                        // then is avoided.
                        if (isDetached()) return
                        when(playStatus) {
                            // Status 0 means the learner tapped the tips to hear the reference, so
                            // only the panel is reset.
                            0 -> {
                                playStatus = -1
                                binding.recordingPanel.reset()
                            }
                            // Status 1 means the learner's own recording finished, so the result
                            // decides between a retry and moving on.
                            1 -> {
                                playStatus = -1
                                log += "\nplayStatus=-1"
                                playCompleteRecord()
                            }
                            // Status 2 means the reference replay after a final result finished,
                            // so the card moves on.
                            2 -> {
                                playStatus = -1
                                log += "\nplayStatus=2-1"
                                nextLYT()
                            }
                            else -> {
                                playStatus = -1
                                log += "\nplayStatus=else-1"
                            }
                        }
                    }
                }
            })
            // Hides the pinyin so the learner hears the reference without reading it.
            binding.recordingTipsView.setOnClickListener {
                binding.pinyinView.invisible()
                (context as? BaseAudioActivity)?.let { activity ->
                    playStatus = 0
                    activity.play(model.audio)
                }
            }
            binding.recordingPanel.reset()
            binding.recordingPanel.setRecordingListener(object :
                RecordingPanel.RecordingListener {
                override fun start() {
                    binding.recordingTipsView.gone()
                    EventTracker.track(context, "practice_recording")
                    (context as BaseAudioActivity).stopPlayback()
                    actionView.timer?.setCountdown(countdown + (duration / 1000))
                }

                override fun onRecordFinished() {
                    playCompleteRecord()
                }

                // The threshold is 60 on the integer score: 59.9 becomes 59 and shows red, while
                // 60.0 shows green.
                override fun onRecordScored(recordInfo: RecordInfo, percent: Int) {
                    if (isDetached()) return
                    this@LayoutLYTCharacter.recordInfo = recordInfo
                    val color = recordInfo.getRecordScore().toInt()
                        .let { if (it >= 60) "#5CD47A" else "#FF6969" }
                    binding.subject.setTextColor(Color.parseColor(color))
                    if (!isStop) {
                        playUserAudio()
                    }
                }

            })
            actionView.timer?.reset()
            // Scores are loaded by the original sentence id when present, else by the exercise id,
            // with the entity type defaulting to "exercise".
            loadScores((m.originalSentenceId ?: m.id).toString(), m.originalEntityType ?: "exercise")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFocusChanged(focus: Boolean) {}

    /**
     * Stopping cancels the pending step and ends a running recording; the playback callback and
     * the replay coroutine also check isStop.
     */
    override fun onStopChanged(stop: Boolean) {
        this.isStop = stop
        if (stop) {
            job?.cancel()
            (context as RecordAudioActivity).let {
                if (it.isRecording2()) {
                    it.stopRecordDelayed()
                }
            }
        }
    }

    override fun onScoreLoaded() {
        binding.recordingPanel.setScoreList(scoreList)
    }

    override fun onAnswerChecked(value: Boolean) {
        binding.pinyinView.visibleIf(value)
    }

    /**
     * Does nothing until a score exists. remaining was already lowered in playUserAudio, so with 3
     * attempts a first failure leaves 2 and allows a retry, and a third failure leaves 0 and moves
     * on. When the card moves on, a non-test lesson that is not recording replays the reference
     * first, waiting 200 ms and then polling each second while stopped.
     */
    private fun playCompleteRecord() {
        recordInfo?.let {
            if (it.getRecordScore() < 60 && remaining > 0) {
                binding.subject.textColor(R.color.red3)
                binding.recordingPanel.showResult()
                binding.recordingTipsView.invisible()
                binding.pinyinView.visible()
            } else {
                if (lessonType != "test" && !binding.recordingPanel.isRecording()) {
                    job?.cancel()
                    job = GlobalScope.launch(Dispatchers.Main) {
                        delay(200)
                        while (isStop && !isDetached()) {
                            delay(1000)
                        }
                        if (!isStop && !isDetached()) {
                            playStatus = 2
                            log += "\nplayStatus=result-2"
                            (context as BaseAudioActivity).play(model.audio)
                        }
                    }
                } else {
                    nextLYT()
                }
            }
        }
    }

    private fun playUserAudio() {
        // Attempts are counted here, before playCompleteRecord reads remaining; the panel is
        // marked as the last attempt once 1 or fewer remain.
        remaining--
        if (remaining <= 1) {
            binding.recordingPanel.setEnd(true)
        }
        job?.cancel()
        // The recording plays one second after scoring, with status 1, so its end leads into
        // playCompleteRecord.
        job = (this).launchDelayed(1000) {
            if (isDetached()) return@launchDelayed
            playStatus = 1
            recordInfo?.let {
                (context as BaseAudioActivity).play(it.path)
            }
        }
        actionView.timer?.reset()
    }

    /**
     * Locks the options and hides the hints, then decides after 300 ms. Test lessons and skips
     * submit directly, while other lessons show a continue button whose tap submits the same
     * result.
     */
    fun nextLYT(showContinue: Boolean = true) {
        job?.cancel()
        postEvent(LockOptionsEvent())
        binding.recordingTipsView.gone()
        binding.pinyinView.invisible()
        runDelayed(300) {
            // With no score, as after a skip before scoring, the attempt counts as 0 and fails.
            val score = recordInfo?.getRecordScore() ?: 0.0
            val isTest = lessonType == "test"
            if (isTest || !showContinue) {
                submitAnswer(score >= 60)
            } else {
                binding.recordingPanel.setContinue(score >= 60)
                binding.recordingPanel.setBtnContinueClickListener {
                    submitAnswer(score >= 60)
                }
            }
        }
    }

}
