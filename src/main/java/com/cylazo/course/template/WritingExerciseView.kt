/*
 * Shows a fill-in-the-blank writing card. The init block renders the title, pinyin, translation
 * and the sentence with the answer blanked in grey, then loads the answer's character into the
 * stroke-writing view. setupWriting registers the card with EventBus, and it unregisters when
 * detached from the window. On a WriteFinished event not flagged as play, the card restores the
 * full sentence and schedules a follow-up callback after one second.
 */
package com.cylazo.course.template

import android.content.Context
import anim.ActionWrapper
import app.binding2.WritingBinding
import com.cylazo.base.AppContextHolder
import com.cylazo.base.BaseAudioActivity
import com.cylazo.event.WriteFinished
import com.cylazo.ext.resetStyle
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonSentenceModel
import com.cylazo.model.LessonWords
import com.cylazo.model.WordCharacter
import com.cylazo.util.AppSettings as AppPrefs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui3.setTextOrHide as bindText
import ui.hide
import app.ui3.setHtmlText as setHtml
import app.ui3.setVisibleOrGone as setVisible
import ui.show
import util.DensityUtils

class WritingExerciseView(
    context: Context,
    localFileDir: String,
    entity: LessonEntity?,
    m: ExerciseModel,
    actionView: ExerciseActionView,
    modelWord: LessonWords?,
    sentences: List<*>?
): BaseCardView<WritingBinding>(
    context,
    WritingBinding::inflate,
    localFileDir,
    entity,
    m,
    modelWord,
    sentences
) {
    var ready = true
    var hasWritten = false

    /**
     * This list holds at most one entry: the first character whose trimmed text equals the trimmed
     * answer.
     */
    val characters = arrayListOf<WordCharacter>()

    init {
        // Any setup exception is printed rather than rethrown, so construction completes even if
        // the card is only partly built.
        try {
            showDelayed()

            binding.title.text = m.type?.title.orEmpty()

            actionView.hintView?.let { it.show() }
            actionView.hintView?.setOnClickListener(TemplateClickListener(this, 3))

            AppContextHolder.getApp().getSharedPreferences("CylaZo", 0).getBoolean("speedSelect", false)

            model.characters?.let { list ->
                list.find { it.text.trim() == model.answer.toString().trim() }?.let { characters.add(it) }
            }

            setupWriting()

            binding.pinyin.bindText(model.subjectPinyin)
            binding.pinyin.setVisible(AppPrefs.getBooleanPref("showPinYin", true))

            val newSubject = model.subject.replace(model.answer.toString(), "<font color='#C0C6CE'>__</font>")

            binding.word.resetStyle()
            binding.word.show()
            binding.word.setHtml(newSubject)

            binding.classifyLabel.bindText(model.classifyLabel)

            binding.tr.text = model.translation?.text
            // The translation is shown by default and hidden only when the preference is stored as
            // false.
            if (AppPrefs.getBooleanPref("trShowOrHint", true)) {
                binding.tr.show()
            } else {
                binding.tr.hide()
            }

            binding.exerciseBtnLayout.setup(false, WritingCallback(this, 0))

            // The flag is saved before the guide animation plays, so later cards skip it once the
            // preference persists.
            if (!AppPrefs.getBooleanPref("guide_write", false)) {
                AppPrefs.putBooleanPref("guide_write", true)
                binding.writingLatterSvg.show()
                binding.writingLatterSvg.playAnimation()
                binding.writingLatterSvg.addAnimatorListener(ActionWrapper(0, WritingCallback(this, 1)))
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    override fun onTemplateReady(templateLoaded: Boolean) {
        binding.pinyin.setVisible(templateLoaded)
    }

    /**
     * Outside a course, this returns false and plays nothing. Otherwise it plays the answer audio
     * when the type config asks for it and returns true. The answer list passed in is not
     * inspected.
     */
    override fun validateAnswer(model: ExerciseModel?, answer: List<*>?, byAction: Boolean?): Boolean {
        if (!isCourse()) {
            return false
        }

        if (model?.type?.config?.answerAudio == true) {
            this.model.answerAudio?.let { answerAudio ->
                (this.context as? BaseAudioActivity)?.playFile(answerAudio, false)
            }
        }

        return true
    }

    fun setupWriting() {
        EventBus.getDefault().register(this)

        binding.writeComposeView.onUserStrokeStarted = WritingCallback(this, 3)
        binding.writeComposeView.onEvaluation = WritingEvaluationCallback(this, 0)
        // With no matching character, nothing is loaded into the writing view, but the progress
        // view is still hidden.
        if (characters.isNotEmpty()) {
            try {
                // The character spec is rebuilt to start at stroke 0, so writing begins from the
                // first stroke.
                val spec = DensityUtils.toCharacterSpec(characters[0]).copy(startStroke = 0)
                // cached night mode value, else the stored preference
                val nightSwitch = AppPrefs.nightSwitch ?: AppContextHolder.getApp()
                    .getSharedPreferences("CylaZo", 0)
                    .getBoolean("nightSwitch", false)
                binding.writeComposeView.loadCharacter(
                    spec,
                    300f,
                    nightSwitch
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.progress.hide()
        ready = true

    }

    override fun getSupportHints(): LessonHelp? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WriteFinished) {
        // Events flagged as play are ignored.
        if (!event.isPlay) {
            binding.word.bindText(model.subject)
            postDelayed2(1000L, WritingCallback(this, 2))
        }
    }

    override fun onDetachedFromWindow() {
        // Unregistering here balances the registration in setupWriting, so a detached card no
        // longer receives events.
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

}
