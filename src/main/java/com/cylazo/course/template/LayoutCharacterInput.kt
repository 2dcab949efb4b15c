/*
 * Runs a typed-answer exercise. The model's data string is parsed into an ExerciseJson, which sets
 * up the prompt views, and the typed text is compared against that ExerciseJson's answer. A text
 * watcher shows the submit bar while the field has text and hides it when the field is empty. The
 * submit callback grades each attempt once, posts result and sound events, and then either reopens
 * the field for another try or calls handleSubmit. handleAnswer later turns the bar into a next
 * button and fills the analysis panel from the same ExerciseJson.
 */
package com.cylazo.course.template

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import callback.CourseTemplateCallback
import callback.SupportHintsProvider
import ui.hide as gone
import ui.getColorCompat
import ui.hide
import ui.setBackgroundRes
import app.ui3.setTextOrHide
import app.ui3.setVisibleOrGone as setVisible
import ui.show
import app.ui3.getTrimmedText as textOf
import com.jalvemex.library.util.AnimUtil
import com.jalvemex.library.util.KeyboardHelper
import com.cylazo.R
import com.cylazo.event.NextEvent
import com.cylazo.event.PlayYesOrNoEvent
import com.cylazo.event.ResultEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.runDelayed as delayRun
import com.cylazo.ext.fromJson
import com.cylazo.ext.postEvent
import com.cylazo.ext.showKeyboard
import com.cylazo.model.ExerciseJson
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonHelp
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.util.LocalDataUtil
import app.binding2.ShowAnswerXztBinding as AnalyzeLayoutBinding
import app.binding2.CharacterInputBinding as LayoutCharacterInputBinding

/**
 * 输入汉字
 */
@SuppressLint("ViewConstructor")
class LayoutCharacterInput(
    context: Context,
    val m: ExerciseModel?,
    private var remainingTimes: Int
) : BaseTemplate<LayoutCharacterInputBinding>(
    context,
    LayoutCharacterInputBinding::inflate,
    ""
), CourseTemplateCallback, SupportHintsProvider {

    /**
     * Parsed once at construction; when the model or its data is null, a default ExerciseJson is
     * used instead, so later code reads fields without a null check on the object.
     */
    private val exerciseJson: ExerciseJson =
        m?.data?.fromJson(ExerciseJson::class.java) ?: ExerciseJson()
    /**
     * This exercise offers no hints.
     */
    override val supportHints: LessonHelp?
        get() =null
    /**
     * Any exception thrown during setup is caught and printed, so the view can be left partly
     * configured rather than failing construction.
     */
    init {
        try {
            val binding  = binding
            binding.playView.reset()
            binding.title.setTextOrHide(m?.type?.title)
            binding.textView.setHintTextColor(Color.parseColor(if (LocalDataUtil.isNightMode()) "#1AFFFFFF" else "#1A333333"))
            // Audio exercises show the player and the upper translation. Otherwise the translation
            // goes to the second view, and only when pinyin is empty does the expected answer
            // become the field's hint. For example, answer "你好" with no pinyin shows "你好" faintly
            // in the empty field.
            when {
                exerciseJson.audio.isNotEmpty() -> {
                    binding.audioLayout.show()
                    binding.playView.mPath = exerciseJson.audio
                    binding.playView.setVisible(exerciseJson.audio.isNotEmpty())
                    binding.translationView.setTextOrHide(exerciseJson.translation?.text)
                }
                else -> {
                    binding.translation2View.setTextOrHide(exerciseJson.translation?.text)
                    if (exerciseJson.pinyin.isNullOrEmpty()) {
                        binding.textView.hint = "${exerciseJson.answer}"
                    }
                }
            }
            binding.pinyinView.setTextOrHide(exerciseJson.pinyin)
            val exerciseInputTips = m?.type?.config?.inputTips
            // isTips is captured by the text watcher below, so the tips view is only toggled when
            // the config supplied tips text.
            val isTips = exerciseInputTips.isNullOrEmpty().not()
            if (isTips) {
                binding.inputTipsView.setTextOrHide(exerciseInputTips)
                binding.inputTipsView.setBackgroundColor(Color.parseColor(if(LocalDataUtil.isNightMode()) "#353536" else "#EBEBEB"))
            }
            // Shared by the submit callback and the retry branch. It is set on the first tap so
            // repeated taps during the 1200 ms wait are dropped, and it is cleared only when a
            // retry is granted.
            var isSubmit = false
            // Grading is a plain equality check between the field's text and exerciseJson.answer,
            // with no further normalisation in this method.
            binding.exerciseBtnLayout.bindSubmit(onSubmit = {
                if (isSubmit) return@bindSubmit else run { isSubmit = true }
                AnimUtil.exitToBottom(binding.exerciseBtnLayout)
                val input = binding.textView.textOf()
                val result = if (input == exerciseJson.answer) {
                    // The text colour marks the outcome, and the field is locked right after so it
                    // cannot be edited while the result events play.
                    binding.textView.setTextColor(Color.parseColor("#5CD47A"))
                    Result.Yes
                } else {
                    binding.textView.setTextColor(Color.parseColor("#FF6969"))
                    Result.No
                }

                binding.textView.isFocusable = false
                binding.textView.isFocusableInTouchMode = false
                binding.textView.isEnabled = false

                KeyboardHelper.hideKeyboard(context as Activity)
                postEvent(ResultEvent(result, 0.0, CoinType.Test, "", true, null))
                postEvent(PlayYesOrNoEvent(result))

                remainingTimes -= 1
                delayRun(1200) {
                    // remainingTimes is decremented before this check. With a starting value of 2,
                    // the first wrong answer leaves 1 and allows a retry, and the second leaves 0
                    // and goes to handleSubmit(false). A correct answer always ends the exercise.
                    if (remainingTimes > 0 && result != Result.Yes) {
                        // Clearing the text fires the watcher's empty branch, which hides the
                        // submit bar again until the learner types.
                        binding.textView.setBackgroundRes(2131099974)
                        binding.textView.setText("")

                        binding.textView.isFocusable = true
                        binding.textView.isFocusableInTouchMode = true
                        binding.textView.isEnabled = true
                        // The keyboard is requested in post, after focusability and the enabled
                        // state have been restored on the field.
                        binding.textView.post {
                            binding.textView.showKeyboard(context as Activity)
                        }
                        // Cleared last, so a new submit is accepted only once the field has been
                        // reset.
                        isSubmit = false
                    } else {
                        handleSubmit(result == Result.Yes)
                    }
                }
            })

            // Each time the field gains text, the watcher relabels the bar with the submit string,
            // because handleAnswer changes that label to next.
            binding.textView.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s.isNullOrEmpty()) {
                        if (isTips) {
                            binding.inputTipsView.show()
                        }
                        binding.lineView.show()
                        AnimUtil.exitToBottom(binding.exerciseBtnLayout)
                    } else {
                        if (isTips) binding.inputTipsView.hide()
                        binding.lineView.gone()
                        binding.exerciseBtnLayout.setButtonText(context.getString(R.string.submit))
                        AnimUtil.enterFromBottom(binding.exerciseBtnLayout)
                    }
                }
                override fun afterTextChanged(s: Editable?) = Unit
            })

            // Focusing and opening the keyboard are delayed by 500 ms rather than done directly in
            // init.
            postDelayed({
                focusInput(context)
            }, 500)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun focusInput(context: Context) {
        // A visible audio player is reset before the input field takes focus.
        if (binding.playView.visibility == View.VISIBLE) {
            binding.playView.resetView()
        }
        binding.textView.isFocusable = true
        binding.textView.isFocusableInTouchMode = true
        binding.textView.showKeyboard(context as Activity)

    }

    override fun onAnswerChecked(isTrue: Boolean) {}
    /**
     * This template always reports that it advances automatically and can be skipped.
     */
    override fun isAutoNext(): Boolean = true
    override fun isSkippable(): Boolean {
        return true
    }

    override fun onPlayingChanged(isPlaying: Boolean) {}
    override fun onSubmitStateChanged(canSubmit: Boolean) {}
    override fun onFocusChanged(isFocused: Boolean) {}

    override fun handleAnswer(
        exerciseModel: ExerciseModel?,
        exerciseResultList: List<LessonWordGrammarEntity>?,
        canSubmit: Boolean?
    ): Boolean {
        // The button and analysis panel are only changed when isCourseContext accepts canSubmit,
        // and that same flag is returned to the caller.
        val isAnswerState = isCourseContext(canSubmit)
        if (isAnswerState) {
            binding. exerciseBtnLayout.setButtonText(context.getString(R.string.next))
            // The nullable canSubmit is passed straight through to both the button state and the
            // analysis panel.
            binding. exerciseBtnLayout.setSubmitEnabled(canSubmit)
            binding. exerciseBtnLayout.setButtonColor(context.getColorCompat(R.color.exercise_bar_btn_next))
            AnimUtil.enterFromBottom(binding.exerciseBtnLayout)
            // 解析
            val analyzeAnswerBinding = AnalyzeLayoutBinding.inflate(LayoutInflater.from(context))
            binding.analyzeLayout.showAnalyze(
                layoutId = analyzeAnswerBinding.root,
                analyzeAnswerAiView = analyzeAnswerBinding.analyzeAnswerAiView,
                isAnswerCorrect = canSubmit,
                aiChao = exerciseModel?.type?.config?.aiChao,
                isSubmit = !answerResult
            )
            analyzeAnswerBinding.answerPinyinView.setTextOrHide(exerciseJson.answerPinyin)
            analyzeAnswerBinding.answerTextView.setTextOrHide(exerciseJson.answerSubject)
            analyzeAnswerBinding.answerTranslationView.setTextOrHide(exerciseJson.answerTranslation)
            // The answer audio player is given a path and shown only when answerAudio has text.
            if (exerciseJson.answerAudio.isNullOrEmpty().not()) {
                analyzeAnswerBinding.analyzeAnswerPlay.mPath = exerciseJson.answerAudio ?: ""
                analyzeAnswerBinding.analyzeAnswerPlay.show()
                analyzeAnswerBinding.analyzeAnswerPlay.resetView()
            }
            AnimUtil.enterFromBottom(binding.analyzeLayout)
            // Rebinds the bar so that a tap now posts NextEvent(0) instead of grading again.
            binding. exerciseBtnLayout.bindSubmit(true) { postEvent(NextEvent(0)) }
        }
        return isAnswerState
    }
}
