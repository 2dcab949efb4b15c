/*
 * Runs one speaking exercise: it binds the prompt, pinyin and translation into a recording panel
 * and decides, after each recording, whether to allow a retry or to lock. The panel reports
 * elapsed seconds, and once they reach the exercise's countdown limit, checkRecordResult weighs
 * the score against 60, the remaining attempts and the lesson type. Locking posts a
 * LockOptionsEvent, reveals the pinyin and then, after a delay, hands the template to
 * OptionsFeedbackTask. The listeners share finished, isStop and remaining, so the order in which
 * those fields are updated matters.
 */
package com.cylazo.course.template

import com.cylazo.course.view.RecordingPanel
import android.content.Context
import com.cylazo.base.RecordAudioActivity
import com.cylazo.course.options.OptionsFeedbackTask
import com.cylazo.event.LockOptionsEvent
import com.cylazo.ext.postEventFromView
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import com.cylazo.model.RecordInfo
import app.binding2.LytCharacterBinding
import ui.show as visible
import app.ui3.setVisibleOrGone as visibleIf

/**
 * 录音练习模板
 */
class RecordExerciseTemplate(
    context: Context,
    localFileDir: String,
    val entity: LessonEntity?,
    val m: ExerciseModel,
    private val lessonType: String,
    private val actionView: PracticeViewHolder,
    private var remaining: Int
) : ExerciseTemplateView<LytCharacterBinding>(
    context,
    LytCharacterBinding::inflate,
    localFileDir,
    entity,
    m,
    null,
    null
) {
    /** The recording panel's listener in the form this template hands it. */
    private fun RecordingPanel.setRecordingListener(listener: (Int) -> Unit) = setRecordSecondsListener(listener)

    /** The lesson type ("test" grades at once), as OptionsFeedbackTask reads it. */
    val mode: String get() = lessonType

    /**
     * Stops the action-view button from calling lockOptions twice; checkRecordResult does not
     * consult this flag.
     */
    var finished = false

    /** Set once the learner goes on after the score came. */
    @JvmField
    var scoreReceived = false
    /**
     * Set by onStateChanged; while it is true, the seconds listener skips checking.
     */
    var isStop = false
    var recordInfo: RecordInfo? = null
    var duration = 0

    override fun onStateChanged(stop: Boolean) {
        this.isStop = stop
        if (stop) {
            // The context must be a RecordAudioActivity, or this cast throws; a recording in
            // progress at stop time is scheduled to restart.
            if ((context as RecordAudioActivity).isRecording()) {
                (context as RecordAudioActivity).scheduleRestart()
            }
        }
    }

    override fun onTemplateReady(show: Boolean) {
        binding.pinyinView.visibleIf(show)
    }

    init {
        try {
            showDelayed()

            val type = m.type
            // A missing type or countdown gives a 20-second limit.
            val limit = type?.countdown ?: 20
            actionView.textView?.visible()
            actionView.textView?.setOnClickListener {
                if (!finished) {
                    finished = true
                    lockOptions(true)
                }
            }

            binding.title.text = type?.title ?: ""
            binding.recordingPanel.value = model.subject
            binding.recordingPanel.pinyin = model.subjectPinyin ?: ""
            binding.recordingPanel.audio = model.audio ?: ""
            binding.recordingPanel.valueChiVox = model.subjectChivox
            binding.pinyinView.text = model.pinyin ?: ""
            binding.subject.text = model.subject ?: ""
            binding.trView.text = model.translation?.text ?: ""

            binding.recordingPanel.setRecordingTipsViewListener {
                binding.recordingPanel.setRecordingTipsVisible(false)
            }
            binding.recordingPanel.setRecordingTipsVisible(true)
            binding.recordingPanel.showIdleState()
            binding.recordingPanel.setRecordingListener { seconds ->
                duration = seconds
                // With limit 20, a check runs at 20 seconds and at every tick after that, but not
                // at 19. A limit of 0 or less never triggers a check.
                if (!isStop && limit in 1..seconds) {
                    checkRecordResult()
                }
            }

            actionView.timerView?.rightText = true

            // Scores are looked up by the original sentence id when one exists, otherwise by this
            // exercise's id, with "exercise" as the default entity type.
            loadScoreList((m.originalSentenceId ?: m.id).toString(), m.originalEntityType ?: "exercise")
        } catch (e: Exception) {
            // Any failure during setup is printed and swallowed, so the template can remain partly
            // bound.
            e.printStackTrace()
        }
    }

    override fun reset() {
        // Puts the cached score list back on the panel.
        binding.recordingPanel.setScoreList(scoreList)
    }

    override fun getSupportHints(): LessonHelp? = m.help

    fun lockOptions(stop: Boolean) {
        postEventFromView(LockOptionsEvent())
        binding.recordingPanel.setRecordingTipsVisible(true)
        binding.pinyinView.visible()
        postDelayed2(300, OptionsFeedbackTask(this, stop, 6))
    }

    /** passed: the score reached 60. */
    fun onScoreResult(passed: Boolean) = onResult(passed)

    fun checkRecordResult() {
        // With remaining = 3 and a score below 60, the first check leaves 2 and resets the panel
        // to idle. The second check leaves 1 and sets end. The third reaches 0 and locks.
        remaining--
        if (remaining <= 1) {
            binding.recordingPanel.end = true
        }
        // A null recordInfo counts as a score of 0.0, and a "test" lesson locks after its first
        // check whatever the score.
        if ((recordInfo?.getRecordScore()
                ?: 0.0) >= 60 || remaining <= 0 || lessonType == "test") {
            lockOptions(stop = true)
            return
        }
        binding.recordingPanel.showIdleState()
        binding.recordingPanel.setRecordingTipsVisible(true)
    }

    override fun onRecordingChanged(isRecording: Boolean) {}
}
