/*
 * Turns one lesson word into a handwriting card: it gathers the word's characters in text order,
 * loads them one at a time into the writing view, and moves between them when lesson navigation
 * asks for previous or next. The writing view reports stroke start, animation end and its verdict
 * through callbacks wired in setupWriteView, and a finished character marks the card finished.
 * Preferences in "CylaZo", read during construction, decide the pinyin and translation visibility
 * and the listen drawables. The card registers on EventBus in init and unregisters on detach, and
 * WriteFinished events replay the stroke animation.
 */
package com.cylazo.course.template

import android.content.Context
import com.cylazo.model.RecordInfo
import android.widget.ImageView
import app.binding2.ActionPanelBinding
import app.binding2.WordEcnuBinding
import com.cylazo.R
import com.cylazo.ailesson.view.LessonClickHandler
import com.cylazo.base.AppContextHolder
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.RecordAudioActivity
import com.cylazo.ext.applyJapaneseTypeface
import com.cylazo.learning.hanzi.core.HanziWritingGridStyle
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import com.cylazo.model.WordCharacter
import com.cylazo.util.AppSettings as AppPrefs
import listener.ActionListener
import listener.AudioControl
import mapper.toCharacterSpec
import org.greenrobot.eventbus.EventBus
import ui.ViewUtils
import ui.showToast as toast
import java.util.UUID

class LessonWordWriteView(
    context: Context,
    localFileDir: String,
    val lesson: LessonEntity,
    private val sessionId: Long,
    val actionPanel: ActionPanelBinding,
    actionImage: ImageView
) : BaseCardView<WordEcnuBinding>(context, WordEcnuBinding::inflate, localFileDir, lesson), AudioControl, ActionListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * A fresh UUID per instance, so two cards for the same lesson still get distinct recording
     * keys.
     */
    private val tag = UUID.randomUUID().toString()

    /** The recording key of this card. */
    val recordKey: String get() = tag
    var isFinished = false
    /**
     * Index into characters; canGoPrevious and canGoNext keep it within 0 to size - 1.
     */
    private var currentIndex = DEFAULT_INDEX
    private val characters = arrayListOf<WordCharacter>()
    private var lessonId: String = ""
    internal var isRecording = false
    private var isActive = true

    init {
        // Setup runs as one sequence, so an exception at any step skips every later step and only
        // prints the stack trace.
        try {
            show()
            lessonId = "${lesson.id}"
            // The speedSelect preference, false by default, picks the listen button's drawables.
            onRecordingChanged(
                AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                    .getBoolean("speedSelect", false)
            )
            // Collect the character entries in the order they appear in the word text
            lesson.word_entity?.text?.forEach { c ->
                lesson.word_entity?.characters?.find { it.text.trim() == "$c" }?.let {
                    // For a text such as "AB", each letter takes the first entry whose trimmed
                    // text equals it: a repeated letter adds the same entry twice, and a letter
                    // with no entry is skipped, so characters can be shorter than the text.
                    characters.add(it)
                }
            }

            // Must run after characters is filled, because it only shows a character when the list
            // is not empty.
            setupWriteView()

            ViewUtils.setTextOrGone(binding.pinyin, lesson.word_entity?.pinyin)
            // After the text is set, the showPinYin preference (true by default) decides whether
            // pinyin stays visible.
            ViewUtils.setVisibleIf(
                binding.pinyin,
                AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                    .getBoolean("showPinYin", true)
            )
            binding.word.applyJapaneseTypeface()
            ViewUtils.setTextOrGone(binding.word, lesson.word_entity?.text)
            ViewUtils.setTextOrGone(binding.classifyLabel, lesson.word_entity?.classifyLabel)
            binding.tr.text = lesson.word_entity?.translation?.text
            // The trShowOrHint preference (true by default) chooses between showing and hiding the
            // translation.
            if (AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                    .getBoolean("trShowOrHint", true)
            ) ViewUtils.show(binding.tr)
            else ViewUtils.hide(binding.tr)
            actionPanel.actionPanelListen.mPath = "${lesson.word_entity?.audio}"
            actionPanel.actionPanelListen.setFromUser2(false)
            actionPanel.actionPanelListen.setOnActionListener(AudioActionListener(context, 3))
            ViewUtils.hide(actionPanel.actionPanelWrite)

            ViewUtils.show(actionPanel.actionPanelListenSpeed)
            actionPanel.actionPanelListenSpeed.updateDrawables(true)
            actionPanel.actionPanelListenSpeed.mPath = "${lesson.word_entity?.audio}"

            actionPanel.actionPanelSpeak.setOnClickListener(
                LessonClickHandler(6, this, context)
            )

            ViewUtils.hide(actionImage)
            submitRecordingScore("${lesson.word_entity?.id}", "word")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Property initialisers and init blocks run in declaration order, so this handler is assigned
     * only after the init block has finished.
     */
    val actionHandler = VocabLearnRecordCallback(this, context)

    /** Set by the demo and restart buttons (WriteViewClickListener 0 and 1), cleared by WriteFinishedAction 0. */
    @JvmField
    var userTriggered = false

    /** Whether the hint button hid the character's outline (WriteViewClickListener 2). */
    @JvmField
    var outlineHidden = false

    private fun setupWriteView() {
        // EventBus throws when an already registered subscriber registers again, so the check
        // keeps repeated setup safe.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The restart button becomes usable once the learner starts a stroke, and the play button
        // once the animation ends.
        binding.writeComposeView.onUserStrokeStarted = { binding.writeStartView.isEnabled = true }
        binding.writeComposeView.onEvaluation = ::onEvaluation
        binding.writeComposeView.onAnimationFinished = { binding.writePlayView.isEnabled = true }
        if (characters.isNotEmpty()) {
            showCharacter(currentIndex)
        }

        ViewUtils.hide(binding.progress)

        // nightMode comes from the base card and dims all three writing buttons to 0.7 alpha.
        if (nightMode) {
            binding.writePlayView.alpha = 0.7f
            binding.writeStartView.alpha = 0.7f
            binding.writeHintView.alpha = 0.7f
        }

        binding.writePlayView.setOnClickListener(WriteViewClickListener(this, 0))
        binding.writeStartView.setOnClickListener(WriteViewClickListener(this, 1))
        binding.writeHintView.setOnClickListener(WriteViewClickListener(this, 2))
    }

    /**
     * Loads character i at size 300 with the ECNU grid; an index outside the list is caught and
     * only logged.
     */
    private fun showCharacter(i: Int) {

        val data = characters

        val layoutWord = actionPanel
        try {
            // Cached night mode flag, falling back to the stored preference
            val nightMode = AppPrefs.nightMode
                ?: AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                    .getBoolean("nightSwitch", false)
            binding.writeComposeView.setCharacter(
                data[i].toCharacterSpec(),
                300f,
                nightMode,
                HanziWritingGridStyle.ECNU_WORD
            )
            // For a three-character word, index 2 gets the end arrow and indexes 0 and 1 the
            // normal one, while the left arrow shows only from index 1.
            if (i == (data.size - 1)) {
                layoutWord.actionPanelRight.setImageResource(R.mipmap.lesson_panel_right_end)
            } else {
                layoutWord.actionPanelRight.setImageResource(R.mipmap.lesson_panel_right)
            }
            if (i > 0) {
                ViewUtils.show(layoutWord.actionPanelLeft)
            } else {
                ViewUtils.hide(layoutWord.actionPanelLeft)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRecordingChanged(y: Boolean) {
        actionPanel.actionPanelListen.updateDrawables(y)
    }

    /** The writing view's verdict: a character written to the end passes with full marks; a stroke still to come or a wrong one waits. */
    private fun onEvaluation(evaluation: hanzi.writing.WriteEvaluation) {
        // Only WriteDone reaches the scoring path, so the toast and the finished state appear only
        // when a character is completed.
        if (evaluation == hanzi.writing.WriteDone) onEvaluation(100f, true)
    }

    private fun onEvaluation(score: Float, isPassing: Boolean) {
        // The score goes into the text through a template, so 100f is shown as "100.0".
        context.toast(context.getString(R.string.word_write_score, "$score"))
        if (isPassing) {
            isFinished = true
            ViewUtils.show(binding.judgeImage)
            ViewUtils.show(binding.retryImage)
            binding.judgeImage.setImageResource(R.mipmap.alert_able)
            binding.retryImage.setImageResource(R.mipmap.retry_on)
            // Disabling the writing view blocks further input after a pass.
            binding.writeComposeView.isEnabled = false
        }
    }

    /**
     * Steps back one character and returns false; only at index 0 does it return true, which
     * leaves navigation to the caller. From index 1 it moves to 0 and returns false.
     */
    override fun canGoPrevious(): Boolean {
        if (currentIndex > 0) {
            currentIndex--
            showCharacter(currentIndex)
        } else {
            return true
        }
        return false
    }

    /**
     * With an empty list, size - 1 is -1, so the check fails at once and the method returns true
     * without loading anything.
     */
    override fun canGoNext(): Boolean {
        if (currentIndex < characters.size - 1) {
            currentIndex++
            showCharacter(currentIndex)
        } else {
            return true
        }
        return false
    }

    override fun onOptionChanged(show: Boolean) {
        if (show) ViewUtils.show(binding.tr) else ViewUtils.hide(binding.tr)
    }

    /** First setup step of the card: the delayed help, as the other templates start. */
    private fun show() = showDelayed()

    override fun getSupportHints(): LessonHelp? {
        return null
    }

    override fun onDetachedFromWindow() {
        // Undoes the registration from setupWriteView so the detached card gets no more
        // WriteFinished events.
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    /**
     * The context must be both a RecordAudioActivity and a BaseAudioActivity, otherwise the casts
     * throw ClassCastException.
     */
    override fun onStateChanged(y: Boolean) {
        isRecording = y
        if (isRecording) {
            (context as RecordAudioActivity).scheduleRestart()
            // When recording starts, the recording panel is hidden and both playback paths stop,
            // so recorded audio is not mixed with playback.
            ViewUtils.hide(actionPanel.recordingPanel)
            (context as BaseAudioActivity).stopPlayer()
            actionPanel.actionPanelListen.stop()
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onMessageEvent(event: com.cylazo.event.WriteFinished) {
        // Delivered on the main thread, and only events with isPlay set replay the animation.
        if (event.isPlay) {
            binding.writeComposeView.playAnimation()
        }
    }

    override fun onTemplateReady(b: Boolean) {
        // b alone decides pinyin visibility here, overriding the preference applied in init.
        ViewUtils.setVisibleIf(binding.pinyin, b)
    }

    /** A tap on the scored recording panel: the word result is reported (a pass from 60) and the panel hides. */
    fun onRecordingPanelClick(score: Double, context: Context, scores: ArrayList<RecordInfo>, info: RecordInfo) {
        // Generics are erased at run time, so the cast passes the same list object on unchanged.
        @Suppress("UNCHECKED_CAST")
        RecordResultClickListener(this, score, context, scores as ArrayList<Any>, info, 3).onClick(null)
    }

    /** The played-back recording (or reference) has ended: the result is reported as a panel tap does. */
    fun onRecordPlayComplete(
        playMyAudio: Boolean, context: Context, audio: String?, mediaUrl: String, score: Double,
        scores: ArrayList<RecordInfo>, info: RecordInfo, path: String?
    ) = onRecordingPanelClick(score, context, scores, info)
}
