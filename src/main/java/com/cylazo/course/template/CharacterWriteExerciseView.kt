/*
 * Sets up a character-writing card from either an exercise model or a lesson entity. If both are
 * given, the model branch wins. The constructor stores both and runs init, which binds the title,
 * translation, pinyin, audio and character data, and installs a write-finished callback on the
 * writing view. When that callback reports a finished character, it may post a delayed continue
 * and calls onShowLessonReward, which posts result or coin events. A second after setup,
 * setDefaultFocusContinueView plays the audio and, for entity cards without a callback, brings in
 * the continue button; both continuing paths post NextEvent(0).
 */
package com.cylazo.course.template

import android.content.Context
import android.view.View
import com.jalvemex.library.util.AnimUtil
import com.cylazo.event.CoinEvent
import com.cylazo.event.NextEvent
import com.cylazo.event.PlayYesOrNoEvent
import com.cylazo.event.ResultEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.postEventFromView
import app.ui3.setTextOrHide as bindText
import ui.hide
import ui.visibility
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import listener.ActionListener
import listener.AudioControl
import app.binding2.CharacterWriteBinding
import ui.ViewUtils

class CharacterWriteExerciseView : BaseCardView<CharacterWriteBinding>, AudioControl, ActionListener {

    val entity: LessonEntity?
    val m: ExerciseModel?

    constructor(context: Context, m: ExerciseModel?, entity: LessonEntity?) : super(context, CharacterWriteBinding::inflate, "", entity, m) {
        this.m = m
        this.entity = entity
        // init reads m and entity, so it has to run after both fields are assigned above.
        init()
    }

    /**
     * Moving back and forward is not gated on the character being written.
     */
    override fun canGoPrevious() = true

    override fun canGoNext() = true

    private fun init() {
        // Any exception during setup is printed and swallowed, so bad data leaves the card partly
        // bound instead of crashing.
        try {
            val binding = binding as CharacterWriteBinding
            binding.playView.drawableSpeedJson = "svga_json/play_exercise.json"
            binding.playView.drawableJson = "svga_json/play_exercise.json"
            binding.playView.updateDrawables(binding.playView.speedMode)
            // Only the model branch fills this; in the entity branch it is still null when used as
            // the pinyin fallback.
            var mCharacterData: String? = null
            var mAudio = ""
            if (m != null) {
                binding.title.bindText(m.type?.title)
                mAudio = model.answerAudio ?: ""
                mCharacterData = model.character?.data_json
                binding.translationView.text = model.answerTranslation ?: ""
                binding.pinyinView.bindText(model.answerPinyin)
                // Gets a Boolean result. If it is true and the template is still live, continue is
                // posted 100 ms later. Otherwise the continue button animates in and the write
                // view replays after 1000 ms.
                binding.writeView.writeFinished = {
                    try {
                        if (isLifeFinished() && it) {
                            postDelayed({ finishTemplate(this) }, 100)
                        } else {
                            ViewUtils.inAnimation(binding.btnContinueView, true)
                            binding.writeView.startAnimationDelayed(1000)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (it) onShowLessonReward(this)
                }
                binding.btnContinueView.setFillColorRes("#5CD47A")
                binding.writeView.autoStart = false
                // The stroke hint is hidden unless config.stroke is exactly 1; a null type or
                // config also gives null != 1, so it stays hidden.
                binding.writeView.hide = m.type?.config?.stroke != 1
                // This branch always passes false; the entity branch passes true for every type
                // except character_linmo.
                binding.writeView.setCharacterData(mCharacterData ?: "", false)
                binding.playView.mPath = mAudio
                binding.playView.visibility(mAudio.isNotEmpty())
            } else if (entity != null) {
                binding.title.hide()
                binding.translationView.text = entity.hanzi_entity?.translation?.text ?: ""
                binding.pinyinView.bindText(entity.hanzi_entity?.pinyin ?: mCharacterData)
                // Only character_linmo entities get a write-finished callback; other entity cards
                // rely on setDefaultFocusContinueView for their continue button.
                if (entity.entity_type == "character_linmo") {
                    binding.writeView.autoStart = false
                    binding.btnContinueView.setFillColorRes("#5CD47A")
                    binding.writeView.writeFinished = {
                        try {
                            // Unlike the model branch, a false result here shows nothing and does
                            // not replay the animation.
                            if (isLifeFinished() && it) postDelayed({ finishTemplate(this) }, 100)
                            if (it) onShowLessonReward(this)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                binding.writeView.setCharacterData(entity.hanzi_entity?.character?.data_json ?: "", entity.entity_type != "character_linmo")
                // If the entity has no audio, mAudio stays "" and the play view is hidden.
                mAudio = entity.hanzi_entity?.audio ?: mAudio
                binding.playView.mPath = mAudio
                binding.playView.visibility(mAudio.isNotEmpty())
            }

            binding.btnContinueView.setOnClickListener {
                onClickContinue(this)
            }

            // Posted to the scroll view, scrollTop runs after layout, when measuredHeight is
            // available.
            postDelayed({ setDefaultFocusContinueView() }, 1000L)
            binding.scrollView.post {
                scrollTop()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * These hooks are empty, so option changes, hints, readiness, recording and resume state have
     * no effect on this card.
     */
    override fun onOptionChanged(enabled: Boolean) {}
    override fun getSupportHints(): LessonHelp? = null
    override fun onTemplateReady(isRecycle: Boolean) {}
    override fun onRecordingChanged(isRecording: Boolean) {}
    override fun onStateChanged(isResume: Boolean) {}

    /** The continue button: the next exercise. */
    private fun onClickContinue(view: ExerciseTemplateView<*>) = view.postEventFromView(NextEvent(0))

    /**
     * Whether this template may finish on its own: it is still on the window and its screen is not
     * finishing, so moving on still reaches a live page.
     */
    private fun isLifeFinished() = !detached && isTemplateEnabled()

    /** A written character ends the template as the continue button would. */
    private fun finishTemplate(view: ExerciseTemplateView<*>) = onClickContinue(view)

    /**
     * A second after setup: the audio plays if there is one, and a plain lesson character (no
     * write-finished step) gets its continue button here.
     */
    private fun setDefaultFocusContinueView() {
        val binding = binding as CharacterWriteBinding
        // The play view is visible only when a non-empty audio path was bound in init.
        if (binding.playView.visibility == View.VISIBLE) binding.playView.play(false)
        // This also holds when both m and entity are null: entity?.entity_type is then null, not
        // "character_linmo", so the button still enters.
        if (m == null && entity?.entity_type != "character_linmo") {
            AnimUtil.enterFromBottom(binding.btnContinueView)
        }
    }

    /** Once the scroll view is measured, the content is at least as tall, so it fills the page. */
    private fun scrollTop() {
        val binding = binding as CharacterWriteBinding
        binding.contentLayout.minimumHeight = binding.scrollView.measuredHeight
    }

    /** A written character: an exercise reports its result, a tracing lesson (character_linmo) its writing coin. */
    private fun onShowLessonReward(view: ExerciseTemplateView<*>) {
        if (m != null) {
            view.postEventFromView(PlayYesOrNoEvent(Result.Yes))
            view.postEventFromView(ResultEvent(Result.Yes, 0.0, CoinType.Test, "", true, null))
        } else if (entity?.entity_type == "character_linmo") {
            view.postEventFromView(CoinEvent(1.0, CoinType.Write, 0.0, "", true, null, null, null, null, null, "character_linmo"))
        }
    }
}
