package com.cylazo.course.template

import android.content.Context
import android.graphics.Paint
import android.view.Gravity
import android.widget.TextView
import android.view.LayoutInflater
import android.view.View
import anim.animateHeight
import anim.slideBottomIn
import anim.slideBottomOut
import app.binding2.ShowAnswerXztBinding
import app.binding2.XztCharacterBinding
import com.cylazo.R
import com.cylazo.ailesson.AiLessonPostRunnable
import com.cylazo.course.options.OptionsLayoutGridBig
import com.cylazo.course.options.OptionsLayoutLinear
import com.cylazo.ext.Result
import com.cylazo.ext.toJson2
import com.cylazo.model.ExerciseItem
import com.cylazo.model.ExerciseModel
import com.cylazo.model.LessonEntity
import com.cylazo.model.LessonHelp
import ui.ViewUtils
import util.DensityUtils

/**
 * Exercise card that shows an analysis panel after answering; the submit button appears only while
 * audio is playing.
 */
class ExerciseAnalysisTemplate(context: Context,
                               localFileDir: String,
                               val entity: LessonEntity?,
                               val m: ExerciseModel,
                               actionView: ExerciseActionView,
                               var times: Int): BaseCardView<XztCharacterBinding>(context, XztCharacterBinding::inflate, localFileDir, entity, m) {

    var optionsLinearView: OptionsLayoutLinear? = null
    private var optionsGridView: OptionsLayoutGridBig? = null

    /** The option layout ActionRunnable kind 20 builds (the big grid) or a linear one, kept in its own field by type. */
    var optionsLayout: View?
        get() = optionsGridView ?: optionsLinearView
        set(value) {
            if (value is OptionsLayoutGridBig) optionsGridView = value
            if (value is OptionsLayoutLinear) optionsLinearView = value
        }

    /** DelayedAction kind 6's names for the two option layouts. */
    val bigGridOptions: OptionsLayoutGridBig? get() = optionsGridView
    val linearOptions: OptionsLayoutLinear? get() = optionsLinearView
    var isSpecialMode: Boolean = false
    private val answerHistory = arrayListOf<String>()
    var selectedIndex = -1
    private var answered = false
    
    init {
        try {
            initData()
            val type = m.type
            // Only config mode 2 turns on the special mode; a missing type or config leaves it
            // off.
            isSpecialMode = type?.config?.mode == 2
            // Without a configured countdown the time limit defaults to 20.
            val timeLimit = type?.countdown ?: 20
            binding.exerciseBtnLayout.setButtonText(context.getString(R.string._continue))
            
            // Posted to the scroll view so the runnable starts after layout; any failure in setup
            // is only printed, leaving the card partly initialised.
            binding.scrollView.post(AiLessonPostRunnable(this, type, actionView, timeLimit, context, localFileDir, 2))
        } catch(e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTemplateReady(isExist: Boolean) {
        ViewUtils.setVisible(binding.pinyinView, isExist)
    }

    override fun onResult(result: Result, v: View, item: ExerciseItem?) {
        super.onResult(result, v, item)
        // A null item is recorded as index -1 before the model is serialised into the answer data.
        model.my_answer = item?.index ?: -1
        m.answer_data?.add(model.toJson2())
    }

    /**
     * Returns true only inside the course activity, where the analysis panel and a continue button
     * replace the submit button.
     */
    override fun validateAnswer(model: ExerciseModel?, answer: List<*>?, answerResult: Boolean?): Boolean {
        if (isInCourseActivity()) {
            answered = true
            binding.exerciseBtnLayout.setButtonText(context.getString(R.string._continue))
            binding.exerciseBtnLayout.setAnswerResult(answerResult)
            binding.exerciseBtnLayout.setButtonColor(ViewUtils.getColor(context, R.color.dy_dialog))
            // Measuring with unspecified specs gives the button's natural height, so the spacer
            // can be sized before the button is visible.
            binding.exerciseBtnLayout.measure(0, 0)
            // The spacer gets the button height plus 30 dp so the button never covers content.
            animateHeight(binding.exerciseBtnLayout.measuredHeight + DensityUtils.dpToPx(context, 30), binding.submitHeightView)
            slideBottomIn(binding.exerciseBtnLayout)

            val analyzeBinding = ShowAnswerXztBinding.inflate(LayoutInflater.from(context))

            binding.analyzeLayout.showAnswer(
                analyzeBinding.root,
                analyzeBinding.analyzeAnswerAiView,
                model?.type?.config?.aiChao,
                !this.answerResult
            )

            ViewUtils.setTextOrHide(analyzeBinding.answerPinyinView, this.model.answerPinyin)
            ViewUtils.setTextOrHide(analyzeBinding.answerTextView, this.model.answerSubject)
            ViewUtils.setTextOrHide(analyzeBinding.answerTranslationView, this.model.answerTranslation)
            // The play view is shown only for a non-empty audio path.
            this.model.answerAudio?.let {
                if (it.isNotEmpty()) {
                    analyzeBinding.analyzeAnswerPlay.mPath = it
                    ViewUtils.showPlayView(analyzeBinding.analyzeAnswerPlay)
                    analyzeBinding.analyzeAnswerPlay.refresh(false)
                }
            }


            slideBottomIn(binding.analyzeLayout)
            binding.analyzeLayout.setQaClick {
                // Relies on a non-null answer result; a null one throws when the QA action is
                // tapped.
                submit(answerResult!!, model)
            }
            binding.exerciseBtnLayout.setAction(true) {
                listener?.loadNext()
            }
            return true
        }
        return false
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            if (binding.exerciseBtnLayout.visibility != View.VISIBLE) {
                binding.exerciseBtnLayout.setButtonText(context.getString(R.string.submit))
                binding.exerciseBtnLayout.measure(0, 0)
                // This path adds 30 dp to the measured height.
                animateHeight(binding.exerciseBtnLayout.measuredHeight + DensityUtils.dpToPx(context, 30), binding.submitHeightView)
                slideBottomIn(binding.exerciseBtnLayout)
                // Guards against repeated taps so submit runs at most once per time the button is
                // shown.
                var time = false
                binding.exerciseBtnLayout.setAction(false) {
                    if (time) {
                        return@setAction Unit
                    }
                    time = true
                    submit()
                }
            }
        } else {
            // When playback stops the spacer collapses and the button slides out, but only if it
            // was visible and the exercise has not been answered.
            if (!answered && binding.exerciseBtnLayout.visibility == View.VISIBLE) {
                animateHeight(0, binding.submitHeightView)
                slideBottomOut(binding.exerciseBtnLayout)
            }
        }
    }

    override fun getSupportHints(): LessonHelp? {
        return m.help
    }

    /** The option texts the setup collects (without repeats), handed to the Q&A chat. */
    val optionTexts: ArrayList<String>? get() = answerHistory
    override val assistList: ArrayList<String> get() = answerHistory

    /** Columns of the linear options (one for two options or fewer). */
    var columnCount = 1

    /** Mode 2: the options are only selected, the button submits. */
    val selectMode: Boolean get() = isSpecialMode

    /** The title once laid out: on one line it takes [align]; wrapped over several it starts at the start. */
    fun elasticMoveText(view: TextView, align: Paint.Align) = alignTitle(view, align)

    /** First step of the card's setup: the help hint, shown after a delay. */
    private fun initData() = showAutoHelp()

    /** The submit button: the shown option layouts check the selected option. */
    fun submit() {
        bigGridOptions?.submit()
        linearOptions?.submit()
    }

    /** The analysis panel's question button: opens the Q&A chat with this exercise and its result. */
    fun submit(answerResult: Boolean, entity: ExerciseModel?) = openExerciseQa(this, answerResult, entity, assistList)

    /** The continue button's receiver: the card itself moves on. */
    val listener: ExerciseAnalysisTemplate get() = this

    fun loadNext() = next()

}

/** DelayedAction kind 6's name for this template (the big option grid beside the linear options). */
typealias GridChoiceTemplate = ExerciseAnalysisTemplate

/** A laid-out title: on one line it takes [align]; wrapped over several it starts at the start. */
fun alignTitle(view: TextView, align: Paint.Align) {
    view.gravity = if (view.lineCount > 1) {
        Gravity.START
    } else {
        when (align) {
            Paint.Align.LEFT -> Gravity.START
            Paint.Align.RIGHT -> Gravity.END
            Paint.Align.CENTER -> Gravity.CENTER_HORIZONTAL
        }
    }
}
