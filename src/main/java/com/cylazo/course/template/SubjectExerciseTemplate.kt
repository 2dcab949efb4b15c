/*
 * Builds and runs an exercise where the learner hears a prompt and then records the subject
 * sentence. init lays out the title, optional video, image, subject text and recording panel. When
 * the model has audio, init starts the prompt player and installs a countdown callback. playState
 * links the steps: onRecordStart sets it to 1, and onRecordingResult then grades the take against
 * the score threshold and the attempts left. A finished take either reopens the panel for another
 * try or calls lockOptionsAndNext. lockOptionsAndNext posts LockOptionsEvent and, 300 ms later, an
 * AnswerCheckAction. onStateChanged stops or resumes whichever player is visible when the screen
 * pauses or returns.
 */
package com.cylazo.course.template

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.async.ActionRunnable
import app.binding2.ImageSubjectBinding
import com.cylazo.ai.adapter.ActionClickListener
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.RecordAudioActivity
import com.cylazo.event.LockOptionsEvent
import com.cylazo.ext.applyJapaneseTypeface
import com.cylazo.ext.launchInViewScope as launchOnView
import com.cylazo.ext.loadLocalImage as loadImageFromDirDefault
import com.cylazo.ext.postEventFromView
import com.cylazo.model.BaseExrType
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonWords
import com.cylazo.model.RecordInfo
import common.CountdownCallback
import kotlinx.coroutines.Job
import ui.ViewUtils

class SubjectExerciseTemplate(
    context: Context,
    localFileDir: String,
    val entity: LessonEntity?,
    @JvmField val m: ExerciseModel,
    val lessonType: String,
    val actionView: ExerciseActionView,
    private var remaining: Int,
    words: LessonWords?,
    list: List<*>?
) : ExerciseTemplateView<ImageSubjectBinding>(
    context,
    ImageSubjectBinding::inflate,
    localFileDir, entity, m, words, list
) {

    /**
     * Hints come from the exercise model's help field.
     */
    override fun getSupportHints() = m.help

    /** The subject word whose dictionary popup is showing; null when none. */
    var selectedView: View? = null

    /** Draws the subject's words again (their pinyin and recording result). */
    fun refresh(force: Boolean) = binding.subjectPinyin.refresh(force)

    /** The names AnswerCheckAction reads: the exercise, and the lesson type ("test" grades at once). */
    val exerciseModel: ExerciseModel get() = m
    val sourceType: String get() = lessonType

    var duration: Int = 0
    /**
     * Cancelled on pause and in lockOptionsAndNext.
     */
    var job: Job? = null
    var recordInfo: RecordInfo? = null
    /**
     * Mirrors the last pause flag given to onStateChanged.
     */
    var stop = false

    private var paused = false

    /**
     * -1 means nothing is pending, 0 means the prompt audio was started, and 1 means recording
     * began. onRecordingResult and the resume path both branch on it.
     */
    private var playState: Int = -1

    /**
     * Evaluated once on first use: the result of PracticeModeFunction kind 0, cast to Boolean,
     * decides whether the subject text is shown.
     */
    private val showSubject: Boolean by lazy { PracticeModeFunction(this, 0).invoke() as Boolean }

    /**
     * On pause, whichever player is visible is stopped. If that player is disabled, as it is after
     * onRecordStart, the recording view is shown again.
     */
    override fun onStateChanged(pause: Boolean) {
        this.stop = pause
        if (pause) {
            job?.cancel()
            // Hard cast: a context that is not a RecordAudioActivity throws a ClassCastException
            // here.
            if ((context as RecordAudioActivity).isRecording()) {
                (context as RecordAudioActivity).scheduleRestart()
            }
            if (binding.play.visibility == View.VISIBLE) {
                binding.play.stop()
                if (!binding.play.enable) {
                    binding.recordingPanel.showRecordingView()
                }
            } else {
                binding.imagePlayLayout.stop()
                if (!binding.imagePlayLayout.enable) {
                    binding.recordingPanel.showRecordingView()
                }
            }
        } else {
            // On resume, playback restarts only when playState is 0 or 1.
            if (playState == 0 || playState == 1) {
                if (binding.play.visibility == View.VISIBLE) {
                    binding.play.startPlay()
                } else {
                    binding.imagePlayLayout.startPlay()
                }
            }
        }
    }

    override fun reset() {
        // Hands the base class's scoreList to the recording panel.
        binding.recordingPanel.scoreList = scoreList
    }

    override fun onTemplateReady(force: Boolean) {
        binding.subjectPinyin.refresh(force)
    }

    override fun onRecordingChanged(enabled: Boolean) {}

    init {
        // Any exception during setup is printed and swallowed, which leaves the view partly built.
        try {
            initTemplate()

            val exrType: BaseExrType? = m.type

            // Falls back to 20 seconds when the type or its countdown is null.
            val countdownSeconds = exrType?.countdown ?: 20

            // Initialize action button
            actionView.actionButton?.let { button ->
                ViewUtils.show(button)
                button.setOnClickListener(ActionClickListener(21, this, context))
            }

            binding.title.text = exrType?.title.orEmpty()
            binding.title.applyJapaneseTypeface()

            if (!model.video.isNullOrEmpty()) {
                ViewUtils.show(binding.videoView)
                binding.videoView.loadVideo(model.video, localFileDir)
            }

            // The image shows only when the type's config enables images and the model has an
            // image. The box is 8/9 of the screen width at a 23:13 ratio: for a 1080 px screen,
            // width 960 and height 960*13/23 = 542 (integer division).
            if (exrType != null && exrType.config.image == true && !TextUtils.isEmpty(model.image)) {
                val width = App.screenWidth * 8 / 9
                val height = width * 13 / 23
                ViewUtils.show(binding.imageLayout)
                binding.imageLayout.layoutParams.width = width
                binding.imageLayout.layoutParams.height = height
                binding.imageAlpha.layoutParams.width = width
                binding.imageAlpha.layoutParams.height = height
                // The dimming overlay is visible only in night mode.
                ViewUtils.visibleIf(binding.imageAlpha, nightMode)
                binding.image.loadImageFromDirDefault(localFileDir, model.image)
            }


            binding.recordingPanel.value = model.subject
            binding.recordingPanel.pinyin = model.subjectPinyin.orEmpty()
            binding.recordingPanel.audio = model.audio.orEmpty()

            binding.recordingPanel.valueChiVox = model.subjectChivox

            // Mode 4 uses hollow_text as the reference line for both views and as the shown
            // subject, falling back to subject when hollow_text is null.
            val trySubject = if (exrType?.config?.mode == 4) {
                binding.subjectPinyin.lineReferenceText = model.hollow_text.orEmpty()
                binding.recordingPanel.lineReferenceText = model.hollow_text.orEmpty()
                model.hollow_text ?: model.subject
            } else {
                model.subject
            }

            // Marks the panel's last attempt when at most one attempt remains.
            if (remaining <= 1) {
                binding.recordingPanel.end = true
            }

            // Without pinyin, plain text is set directly. With pinyin, the build step
            // (ActionRunnable kind 19) is posted to the layout's queue so it runs after the
            // current pass.
            if (TextUtils.isEmpty(model.subjectPinyin)) {
                binding.subject.text = trySubject
                if (showSubject) {
                    ViewUtils.show(binding.subject)
                }
            } else {
                binding.subjectLayout.post(ActionRunnable(this, 19, trySubject, words))
                if (showSubject) {
                    ViewUtils.show(binding.subjectPinyin)
                }
            }

            // Set subject translation
            ViewUtils.setTextOrGone(binding.subjectTranslation, model.translation?.subject)

            // Runs PracticeModeFunction kind 1 after two seconds.
            postDelayed2(2000L) { PracticeModeFunction(this, 1).invoke() }
            if (model.showAudio()) {
                AppContextHolder.getApp().getSharedPreferences(
                    "CylaZo",
                    Context.MODE_PRIVATE
                ).getBoolean("speedSelect", false)

                // Uses the same condition as the image block, so the image player is used only
                // when the picture is shown.
                if (exrType != null && exrType.config.image == true && !TextUtils.isEmpty(model.image)) {
                    binding.imagePlayLayout.setAudioPath(model.audio)
                    ViewUtils.show(binding.imagePlayLayout)
                    binding.imagePlayLayout.startPlay()
                    launchOnView { }
                } else {
                    binding.play.setAudioPath(model.audio)
                    ViewUtils.show(binding.play)
                    binding.play.startPlay()
                    launchOnView { }
                }

                // A result arriving in this state only resets to idle; it is not graded.
                playState = 0
                log += "\nplayStatus=0"

                val actionListener = AudioActionListener(context, 0)

                binding.play.setOnActionListener(actionListener)
                binding.imagePlayLayout.setOnActionListener(actionListener)

                (context as BaseAudioActivity).playStatusListener =
                    CountdownCallback(this, countdownSeconds, 5)
            } else {
                // With no audio, the panel starts idle and nothing waits on playback.
                playState = -1
                binding.recordingPanel.showIdleState()
            }

            binding.recordingPanel.setSplitEvaluation(
                model.audio, model.segmented_evaluation
            )

            binding.recordingPanel.setRecordingListener(
                com.fasterxml.jackson.databind.introspect.h0_2(22, this, context)
            )
            // Starts the timer that onTimerFinished checks.
            actionView.timerView?.running = true

            // The ID is originalSentenceId when present, else m.id; the entity type defaults to
            // "exercise".
            submitRecordingScore(
                (m.originalSentenceId ?: m.id).toString(),
                m.originalEntityType ?: "exercise"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /** The lesson screens' names for the timer running out. */
    fun onTimeUp() = onTimerFinished()

    fun onCountdownEnd() = onTimerFinished()

    fun complete() = onTimerFinished()

    fun onTimerComplete() = onTimerFinished()

    /**
     * Acts only while the timer is visible. While recording, it schedules a restart and does not
     * lock. Otherwise it locks and proceeds as a success.
     */
    fun onTimerFinished() {
        if (actionView.timerView?.visibility != View.VISIBLE) {
            return
        }
        actionView.timerView?.running = false
        if ((context as RecordAudioActivity).isRecording()) {
            (context as RecordAudioActivity).scheduleRestart()
            return
        }
        lockOptionsAndNext(true)
    }


    /**
     * Detaching the listener keeps the countdown from firing after a result.
     */
    fun onRecordingResult() {
        (context as? BaseAudioActivity)?.playStatusListener = null
        when (playState) {
            0 -> {
                playState = -1
                binding.recordingPanel.showIdleState()
            }

            1 -> {
                playState = -1
                // Each graded take uses one attempt. A missing recordInfo scores 0.0.
                remaining--
                if (remaining <= 1) {
                    binding.recordingPanel.end = true
                }
                val score = recordInfo?.getRecordScore() ?: 0.0
                // In mode 4 the take also needs recordInfo present and no key error against
                // hollow_text; a null recordInfo fails. Other modes skip this check.
                val isHollowError = if (m.type?.config?.mode == 4) {
                    (recordInfo?.hasKeyError(model.hollow_text ?: "") ?: true).not()
                } else {
                    true
                }

                // Example: a score of 72 with no key error passes; a score of 59.9 fails whatever
                // else happens.
                val success = score >= 60.0 && isHollowError

                // A retry happens only when attempts remain, the take failed, and the lesson type
                // is not "test". Example: remaining 3 drops to 2 after a fail, so the panel
                // reopens. Remaining 1 drops to 0, so the exercise locks.
                if (remaining > 0 && !success && lessonType != "test") {
                    binding.recordingPanel.showIdleState()
                    // When showSubject is false, the subject is hidden again before the retry.
                    if (!showSubject) {
                        ViewUtils.gone(binding.subject)
                        ViewUtils.gone(binding.subjectPinyin)
                    }
                } else {
                    lockOptionsAndNext(true)
                }
            }

            else -> {
                // In any other state, a result just stops both players.
                playState = -1
                binding.play.stop()
                binding.imagePlayLayout.stop()
            }
        }


    }

    /** The recorder has started: the players stop and wait, and a recording result is expected. */
    fun onRecordStart() {
        // Both players are disabled before they stop; onStateChanged relies on this to show the
        // recording view.
        binding.play.setEnable(false)
        binding.imagePlayLayout.setEnable(false)
        binding.play.stop()
        binding.imagePlayLayout.stop()
        (context as? BaseAudioActivity)?.stopPlayback()
        playState = 1
    }

    /**
     * Resets playState and cancels job before locking, so no later result or job acts on this
     * exercise.
     */
    fun lockOptionsAndNext(success: Boolean) {
        playState = -1
        job?.cancel()
        postEventFromView(LockOptionsEvent())

        // The success flag reaches AnswerCheckAction (kind 0) 300 ms after the lock event.
        postDelayed2(300L, AnswerCheckAction(this, success, 0))
    }
}

/** The "lyt" subject template under the name CourseTemplate's word-tap listener (kind 4) uses. */
typealias SubjectTemplate = SubjectExerciseTemplate
