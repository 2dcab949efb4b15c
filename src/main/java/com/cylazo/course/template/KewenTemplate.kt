/*
 * A lesson-text card that reveals its sentences one at a time. Each sentence shows its speaker,
 * its pinyin-annotated text, an optional translation and two audio play views. Every rendered
 * sentence binding is kept, so that recording mode and translation visibility can later be
 * switched on all shown sentences at once. The card is checked with no answer once
 * currentSentenceIndex is past the last sentence.
 */
package com.cylazo.course.template

import android.content.Context
import android.view.LayoutInflater
import app.binding2.KewenSentenceBinding
import app.binding2.KewenSentenceBinding2
import listener.ActionListener
import com.cylazo.ai.adapter.ActionClickListener as SentenceTranslationClickListener
import com.cylazo.character.ActionClickListener
import com.cylazo.ext.loadImage
import com.cylazo.ext.nextAction
import com.cylazo.font.FontRole
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonKewenEntity
import app.ui3.setVisibleOrGone as setVisible
import ui.show

class KewenTemplate(
    context: Context,
    localFileDir: String,
    lessonEntity: LessonEntity?,
    m: LessonKewenEntity
) : BaseCardView<KewenSentenceBinding2>(context, KewenSentenceBinding2::inflate, localFileDir, lessonEntity), ActionListener {

    /**
     * Source of the sentences, help hints and per-sentence role, audio and translation data.
     */
    private val kewen: LessonKewenEntity = m
    /**
     * Holds one binding per sentence already shown, in display order, and is only ever appended
     * to.
     */
    private val sentenceBindings = ArrayList<KewenSentenceBinding>()
    /**
     * Index of the next sentence addSentences will render. It is not advanced inside addSentences.
     */
    var currentSentenceIndex = 0

    override fun getSupportHints(): LessonHelp? = kewen.help

    /**
     * Any exception while wiring the continue button or rendering the first sentence is only
     * printed, which can leave the card partly built.
     */
    init {
        try {
            (binding as KewenSentenceBinding2).btnContinueView.setOnClickListener(
                ActionClickListener(this, 4)
            )
            addSentences()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Applies only to sentences already rendered, because sentenceBindings grows as sentences are
     * added.
     */
    override fun onTemplateReady(isVisible: Boolean) {
        sentenceBindings.forEach {
            it.sentenceFlowContentView.isRecording = isVisible
        }
    }

    /**
     * Each call appends one sentence view below the earlier ones rather than replacing them.
     */
    fun addSentences() {
        // With an empty sentence list this branch runs straight from init, so the card is checked
        // before any sentence is shown.
        if (currentSentenceIndex >= kewen.sentences.size) {
            getSubmitAnswer(null)
            return
        }
        val item = kewen.sentences[currentSentenceIndex]
        val mainLayout = (binding as KewenSentenceBinding2).mainLayout

        // Inflated against mainLayout for layout params, but not attached until the addView on the
        // next line.
        val kewenBinding = KewenSentenceBinding.inflate(LayoutInflater.from(mainLayout.context), mainLayout, false)
        mainLayout.addView(kewenBinding.root)

        kewenBinding.sentenceRoleAvatarView.loadImage(item.role?.avatar, 0, 0)
        kewenBinding.sentenceRolePinyinView.text = item.role?.pinyin ?: ""
        kewenBinding.sentenceRoleTextView.text = item.role?.name ?: ""

        kewenBinding.sentenceFlowContentView.setFontRoles(
            FontRole.TEXT_SUBJECT,
            FontRole.PINYIN_SUBJECT,
            false
        )
        kewenBinding.sentenceFlowContentView.setContent(
            textSize = 16,
            text = item.text,
            pinyin = item.pinyin,
            clickable = true,
            locationStr = "industry_kewen"
        )

        sentenceBindings.add(kewenBinding)
        kewenBinding.sentenceContentTrView.text = item.translation?.text ?: ""
        // The translation is shown only when the stored "trShowOrHint" flag is true, and an unset
        // flag counts as true.
        if (com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "trShowOrHint", true)) {
            kewenBinding.sentenceContentTrView.show()
        }

        kewenBinding.sentencePlayView.applyAiPlay(false, false)
        kewenBinding.sentencePlaySpeedView.applyAiPlay(false, true)

        kewenBinding.sentencePlayView.mPath = item.audio ?: ""
        kewenBinding.sentencePlaySpeedView.mPath = item.audio ?: ""

        // Schedules an automatic click on the play view after a delay of 8000. The returned job
        // goes to TimeoutPlayListener, so playback events can reach that pending job.
        val autoTriggerJob = nextAction(8000) {
            kewenBinding.sentencePlayView.performClick()
        }
        kewenBinding.sentencePlayView.setPlayListener(TimeoutPlayListener(0, autoTriggerJob, this))
        kewenBinding.sentencePlayView.isFromUser2 = false

        kewenBinding.sentenceTrView.setOnClickListener(
            SentenceTranslationClickListener(item, this, kewenBinding)
        )

        kewenBinding.root?.let { root ->
            if ((binding as KewenSentenceBinding2).mainLayout.childCount > 0) {
                root.post(com.facebook.appevents.codeless.a_2(26, root, this))
            }
        }
    }

    /** All sentences are shown: the card is checked with the answer given (none here). */
    fun getSubmitAnswer(answer: Boolean?) = onCheck(answer)

    /**
     * Shows or hides the translation of every rendered sentence. It does not touch sentences added
     * later, which follow the stored flag instead.
     */
    override fun onOptionChanged(isVisible: Boolean) {
        sentenceBindings.forEach {
            it.sentenceContentTrView.setVisible(isVisible)
        }
    }

}
