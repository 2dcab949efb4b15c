/*
 * A sentence exercise card built on ExerciseTemplateView with SentencesBinding. It reacts to
 * recording, playback and option toggles by showing or hiding parts of the shared action panel. It
 * allows going back but not forward and offers no hints. Scored results are reported through
 * RecordResultClickListener.
 */
package com.cylazo.course.template

import android.content.Context
import com.cylazo.model.RecordInfo
import android.view.View
import app.binding2.ActionPanelBinding
import app.binding2.SentencesBinding
import com.cylazo.font.FontRole
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWords
import ui.ViewUtils
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.RecordAudioActivity
import listener.ActionListener
import listener.AudioControl

class SentenceExerciseView(
    context: Context,
    localFileDir: String,
    m: LessonEntity,
    val words: LessonWords?,
    val actionView: ExerciseActionView,
    val actionPanel: ActionPanelBinding
) : ExerciseTemplateView<SentencesBinding>(context, SentencesBinding::inflate, localFileDir, m), AudioControl,
    ActionListener {
    companion object { const val DEFAULT_MODE = 0 }
    /**
     * A fresh random identifier is created for each card instance.
     */
    val uuid: String = java.util.UUID.randomUUID().toString()
    val entity = m
    var pendingText = ""

    /** The answer this sentence card reports with its recording (its pending text). */
    val isDefaultValue: String get() = pendingText
    var recording = false

    /**
     * Only a start of recording touches the UI. The context must be both a RecordAudioActivity and
     * a BaseAudioActivity, or the casts throw. Stopping just clears the flag.
     */
    override fun onRecordingChanged(recording: Boolean) {
        this.recording = recording
        if (recording) {
            (this.context as RecordAudioActivity).scheduleRestart()
            ViewUtils.hide(this.actionPanel.recordingPanel)
            (this.context as BaseAudioActivity).stopPlayer()
            this.actionPanel.actionPanelListen.stop()
            this.actionPanel.actionPanelListenSpeed.stop()
        }
    }

    /**
     * While the speed button is visible, the plain listen button stays inactive whatever `enabled`
     * says.
     */
    override fun onPlayingChanged(enabled: Boolean) {
        if (this.actionPanel.actionPanelListenSpeed.visibility == View.VISIBLE) {
            this.actionPanel.actionPanelListen.setActive(false)
        } else {
            this.actionPanel.actionPanelListen.setActive(enabled)
        }
    }

    override fun onOptionChanged(show: Boolean) {
        val trSentence = (this.binding as SentencesBinding).trSentence
        if (show) {
            ViewUtils.show(trSentence)
        } else {
            ViewUtils.hide(trSentence)
        }
    }

    override fun onTemplateReady(showPinyin: Boolean) {
        (this.binding as SentencesBinding).sentenceLayout.setShowPinyin(showPinyin)
    }

    override fun canGoPrevious(): Boolean = true

    override fun canGoNext(): Boolean = false

    override fun getSupportHints(): LessonHelp? = null

    init {
        try {
            this.showDelayed()
            // Failures during setup are only printed, which can leave the card partly configured.
            this.actionPanel.actionPanelListenSpeed.setActive(true)
            (this.binding as SentencesBinding).sentenceLayout
                .setFontRoles(FontRole.TEXT_SUBJECT, FontRole.PINYIN_SUBJECT, false)
            (this.binding as SentencesBinding).scrollView.post(com.facebook.appevents.codeless.a_2(28, this, context))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Property initializers and init blocks run in declaration order, so helper is not yet
     * assigned while the init block above runs.
     */
    val helper = SentenceLearnRecordCallback(this, context)

    /** A tap on the scored recording panel: the sentence result is reported (a pass from 60) and the panel hides. */
    fun onRecordingPanelClick(score: Double, context: Context, scores: ArrayList<RecordInfo>, info: RecordInfo) {
        // The same list object is passed to RecordResultClickListener as ArrayList<Any>, with 1 as
        // its last argument.
        @Suppress("UNCHECKED_CAST")
        RecordResultClickListener(this, score, context, scores as ArrayList<Any>, info, 1).onClick(null)
    }

    /** The played-back recording (or reference) has ended: the result is reported as a panel tap does. */
    fun onRecordPlayComplete(
        playMyAudio: Boolean, context: Context, audio: String?, mediaUrl: String, score: Double,
        scores: ArrayList<RecordInfo>, info: RecordInfo, path: String?
    ) = onRecordingPanelClick(score, context, scores, info)
}
