/*
 * Shows a typing exercise in which the learner enters the answer to a prompt, with pinyin shown
 * below it. The prompt is either audio with a translation or a translation alone. The init block
 * fills the prompt and picks hint and tip colours from the night-mode setting. It also wires a
 * submit action and a text watcher that both receive this template, and schedules
 * ShowKeyboardRunnable for half a second later. Inside a course activity, validateAnswer turns the
 * button into a continue button and slides up an analysis panel holding the correct answer, its
 * pinyin, its translation and optional audio.
 */
package com.cylazo.course.template

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import app.binding2.CharacterInputBinding
import app.binding2.ShowAnswerXztBinding
import com.cylazo.R
import com.cylazo.base.AppContextHolder
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import com.cylazo.util.AppSettings as AppPrefs
import listener.ActionListener
import listener.AudioControl
import kotlin.jvm.internal.Ref
import ui.ViewUtils

/**
 * The base class gets an empty local file directory and no word or template list; position doubles
 * as the tries counter exposed by remainingTries.
 */
class InputExerciseTemplate(
    context: Context,
    val entity: LessonEntity?,
    val m: ExerciseModel?,
    var position: Int
) : ExerciseTemplateView<CharacterInputBinding>(
    context,
    CharacterInputBinding::inflate,
    "",
    entity,
    m
), AudioControl, ActionListener {

    /** Tries left (the factory hands the tries as position). */
    var remainingTries: Int
        get() = position
        set(value) {
            // Writing the tries changes position as well, because both names share the same field.
            position = value
        }

    /**
     * Both navigation checks always allow moving, whatever the input state.
     */
    override fun canGoPrevious(): Boolean {
        return true
    }

    override fun canGoNext(): Boolean {
        return true
    }

    /**
     * The AudioControl callbacks are left empty, so focus, play-state and recording changes get no
     * reaction here.
     */
    override fun onOptionChanged(hasFocus: Boolean) {
    }

    override fun onStateChanged(state: Boolean) {
    }

    override fun onRecordingChanged(isRecording: Boolean) {
    }


    override fun onTemplateReady(isInitialized: Boolean) = Unit

    override fun getSupportHints(): LessonHelp? {
        return null
    }

    /**
     * Outside a course activity it returns false and changes nothing; inside one it shows the
     * result and always returns true. haveKey goes to the button's result display, and the base
     * class's answerResult, negated, is the last argument handed to the analysis panel.
     */
    override fun validateAnswer(
        model: ExerciseModel?,
        templateList: List<*>?,
        haveKey: Boolean?
    ): Boolean {
        if (isInCourseActivity()) {
            with(binding as CharacterInputBinding) {
                // 设置提交-继续按钮
                exerciseBtnLayout.setButtonText(context.getString(R.string._continue))
                exerciseBtnLayout.setResult(haveKey)
                exerciseBtnLayout.setButtonBackground(ViewUtils.getColor(context, R.color.dy_dialog))
                // The slide-in animation is set only when the button is hidden, so a repeated call
                // doesn't replay it.
                if (exerciseBtnLayout.visibility != View.VISIBLE) {
                    exerciseBtnLayout.animation = AnimationUtils.loadAnimation(exerciseBtnLayout.context, com.jalvemex.library.R.anim.bottom_enter)
                    ViewUtils.show(exerciseBtnLayout)
                }
                //  显示解析
                val answerBinding = ShowAnswerXztBinding.inflate(LayoutInflater.from(context))
                analyzeLayout.showAnswer(
                    answerBinding.root,
                    answerBinding.analyzeAnswerAiView,
                    model?.type?.config?.aiChao,
                    !answerResult
                )
                answerBinding.apply {
                    ViewUtils.setText(answerPinyinView, this@InputExerciseTemplate.model.answerPinyin)
                    ViewUtils.setText(answerTextView, this@InputExerciseTemplate.model.answerSubject)
                    ViewUtils.setText(answerTranslationView, this@InputExerciseTemplate.model.answerTranslation)
                    // 音频播放
                    if (!this@InputExerciseTemplate.model.answerAudio.isNullOrEmpty()){
                        analyzeAnswerPlay.mPath = this@InputExerciseTemplate.model.answerAudio ?: ""
                        ViewUtils.show(analyzeAnswerPlay)
                        analyzeAnswerPlay.setFromUser2(false)
                    }
                }
                // 显示底部解析
                if (analyzeLayout.visibility != View.VISIBLE) {
                    analyzeLayout.animation = AnimationUtils.loadAnimation(analyzeLayout.context, com.jalvemex.library.R.anim.bottom_enter)
                    ViewUtils.show(analyzeLayout)
                }
                // 显示底部按钮状态
                exerciseBtnLayout.setAction(true, ActionDispatcher(this@InputExerciseTemplate, 0))
            }
            return true
        }
        return false
    }

    init {
        try {
            with(binding as CharacterInputBinding) {
                playView.apply {
                    // The normal and speed drawables use the same animation file, applied for the
                    // current speed mode.
                    drawableSpeedJson = "svga_json/play_exercise.json"
                    drawableJson = "svga_json/play_exercise.json"
                    updateDrawables(speedMode)
                }
                ViewUtils.setText(title, m?.type?.title)
                // The hint is a faint white in night mode and a faint dark grey otherwise; the app
                // setting wins when it is set, and otherwise the stored "nightSwitch" preference
                // is read, defaulting to day mode.
                textView.setHintTextColor(
                    Color.parseColor(
                        if (AppPrefs.nightSwitch ?: AppContextHolder.getApp()
                                .getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                                .getBoolean("nightSwitch", false)
                        ) "#1AFFFFFF" else "#1A333333"
                    )
                )
                //判断是否有音频
                if (this@InputExerciseTemplate.model.audio.isEmpty()) {
                    //翻译
                    ViewUtils.setText(translation2View, this@InputExerciseTemplate.model.translation?.text)
                    // With no audio and no pinyin, the expected answer itself becomes the faint
                    // hint, so the learner types over it.
                    if (this@InputExerciseTemplate.model.pinyin.isNullOrEmpty())
                        textView.hint = this@InputExerciseTemplate.model.answer.toString()
                } else {
                    // With audio, the player and translationView are used instead of the
                    // translation2View filled in the no-audio case.
                    ViewUtils.show(audioLayout)
                    //加载音频
                    playView.mPath = this@InputExerciseTemplate.model.audio
                    ViewUtils.setVisible(playView, this@InputExerciseTemplate.model.audio.isNotEmpty())
                    //显示翻译
                    ViewUtils.setText(translationView, this@InputExerciseTemplate.model.translation?.text)
                }
                //显示拼音
                ViewUtils.setText(pinyinView, this@InputExerciseTemplate.model.pinyin)
                //按钮状态
                val isClickSubmit = Ref.BooleanRef()
                exerciseBtnLayout.setAction(false, androidx.compose.runtime.n_2(isClickSubmit, 4, this@InputExerciseTemplate, context))
                // Input tips, when configured, are shown on a night-aware background, and the same
                // flag is passed to the text watcher.
                val isInputCheck = !m?.type?.config?.inputTips.isNullOrEmpty()
                if (isInputCheck) {
                    ViewUtils.setText(inputTipsView, m?.type?.config?.inputTips)
                    inputTipsView.setBackgroundColor(
                        Color.parseColor(
                             if (AppPrefs.nightSwitch ?: AppContextHolder.getApp()
                                     .getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                                     .getBoolean("nightSwitch", false)
                             ) "#353536" else  {"#EBEBEB"}
                        )
                    )
                }
                textView.addTextChangedListener(ExerciseInputWatcher(isInputCheck,this@InputExerciseTemplate,context))
                // Runs ShowKeyboardRunnable half a second after construction, on this view's
                // handler.
                postDelayed(ShowKeyboardRunnable(this@InputExerciseTemplate,context,0),500)
            }
        } catch (e: Exception) {
            // A failure anywhere in setup is printed and swallowed, leaving only the parts set
            // before it.
            e.printStackTrace()
        }
    }

}
