package com.cylazo.course.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.ExerciseButtonBinding
import com.cylazo.R

/**
 * Bottom button of an exercise (check / continue) with the translation toggle beside it.
 */
class ExerciseBtnLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding = ExerciseButtonBinding.inflate(LayoutInflater.from(context), this, true)
    private val fill = GradientDrawable().apply { cornerRadius = 1000f }
    private var trShown = false
    private var trState = 3

    /** The answer's result shown on the button: true right, false wrong, null not answered. */
    private var lastResult: Boolean? = null
    private var aiEnabled: Boolean? = null
    private var skipShown: Boolean? = null

    fun setButtonText(text: CharSequence?) {
        binding.exerciseBtn.text = text
    }

    fun setButtonColor(color: Int) {
        fill.setColor(color)
        binding.btnView.background = fill
    }

    /** true: right (green), false: wrong (red), null: neutral blue. */
    fun setRightOrError(result: Boolean?) {
        setButtonColor(
            when (result) {
                true -> 0xFF5CD47A.toInt()
                false -> 0xFFFF6969.toInt()
                null -> 0xFF19B0F8.toInt()
            }
        )
    }

    /** Translation toggle: 1 shown, 2 loading, 3 hidden. */
    fun setState(state: Int) {
        trState = state
        binding.exerciseTrIcon.setImageResource(if (state == 1) R.mipmap.ai_lesson_tr_y else R.mipmap.ai_lesson_tr_n)
        binding.exerciseTrIcon.alpha = if (state == 2) 0.5f else 1f
    }

    /** Translation toggle tapped: the listener gets whether the translations are now shown. */
    fun setTrClickListener(action: (Boolean) -> Any?) {
        binding.exerciseTrLayout.visibility = VISIBLE
        binding.exerciseTrLayout.setOnClickListener {
            trShown = !trShown
            setState(if (trShown) 1 else 3)
            action(trShown)
        }
    }

    /** A prepared tap action (a Function0 object such as a template's dispatcher). */
    fun setTrClickListener(action: Any) {
        trClickListener = action as () -> Any?
    }

    /** The translation toggle's tap action, which takes no argument. */
    var trClickListener: (() -> Any?)? = null
        set(value) {
            field = value
            binding.exerciseTrLayout.visibility = VISIBLE
            binding.exerciseTrLayout.setOnClickListener {
                trShown = !trShown
                setState(if (trShown) 1 else 3)
                value?.invoke()
            }
        }

    /** showTranslation: whether the translation toggle stays beside the button. */
    fun setBtnContinueClickListener(showTranslation: Boolean, action: () -> Unit) {
        binding.exerciseTrLayout.visibility = if (showTranslation) VISIBLE else GONE
        binding.btnView.setOnClickListener { action() }
    }

    fun setBtnText(text: CharSequence?) = setButtonText(text)

    fun updateText(text: CharSequence?) = setButtonText(text)

    /** Colour of the bar behind the button. */
    fun setBgColor(color: Int) = setBackgroundColor(color)

    fun setBtnBgColor(color: Int) = setBgColor(color)

    fun setButtonBackground(color: Int) = setBgColor(color)

    /** Shows the learner's result on the button (see setRightOrError). */
    fun setAnswerResult(right: Boolean?) {
        lastResult = right
        setRightOrError(right)
    }

    fun setResult(right: Boolean?) = setAnswerResult(right)

    fun setButtonEnabled(right: Boolean?) = setAnswerResult(right)

    fun setSubmitEnabled(right: Boolean?) = setAnswerResult(right)

    fun setClickState(right: Boolean?) = setAnswerResult(right)

    /** Answered wrong automatically (time ran out). */
    fun setAutoWrong(autoWrong: Boolean?) = setAnswerResult(if (autoWrong == true) false else lastResult)

    /** 1 right, 3 wrong, anything else neutral. */
    fun updateState(state: Int) = setAnswerResult(
        when (state) {
            1 -> true
            3 -> false
            else -> null
        }
    )

    fun getBtnState(): Boolean? = lastResult

    fun setAiState(ai: Boolean?) {
        aiEnabled = ai
    }

    fun setShowSkip(manualFinish: Boolean?) {
        skipShown = manualFinish
    }

    /** The button's tap action; showTranslation: whether the translation toggle stays beside it. */
    fun setAction(showTranslation: Boolean, action: () -> Any?) = setBtnContinueClickListener(showTranslation) { action() }

    fun setActionListener(showTranslation: Boolean, action: () -> Any?) = setAction(showTranslation, action)

    fun setNextListener(showTranslation: Boolean, action: () -> Any?) = setAction(showTranslation, action)

    fun setClickListener(showTranslation: Boolean, action: () -> Any?) = setAction(showTranslation, action)

    fun setBtnClick(showTranslation: Boolean, action: () -> Any?) = setAction(showTranslation, action)

    fun setNextAction(showTranslation: Boolean, action: () -> Any?) = setAction(showTranslation, action)

    fun setContinueEnabled(showTranslation: Boolean, action: () -> Any?) = setAction(showTranslation, action)

    fun setup(showTranslation: Boolean, action: () -> Any?) = setAction(showTranslation, action)

    fun animateVisible(showTranslation: Boolean, action: () -> Any?) = setAction(showTranslation, action)

    fun setOnNextClick(showTranslation: Boolean, action: () -> Any?) = setAction(showTranslation, action)

    fun setOnCheckClick(action: () -> Unit) = setBtnContinueClickListener(false, action)

    /**
     * The translation button's tap on an answer: the answers' translation (into the chosen
     * "translationLang", English when none) shows in layout, or hides when it is showing.
     */
    fun translateClick(layout: TranslationLayout, texts: Array<String>, model: Any?) {
        if (layout.visibility == VISIBLE) {
            layout.visibility = GONE
            return
        }
        layout.visibility = VISIBLE
        val lang = com.cylazo.util.AppSettings.getStringPrefOrDefault("translationLang", "en")
        layout.translateTexts(texts.toList(), lang.ifEmpty { "en" })
    }

    fun setTrBtnVisible(visible: Boolean) {
        binding.exerciseTrLayout.visibility = if (visible) VISIBLE else GONE
    }

    fun setTrButtonVisible(visible: Boolean) = setTrBtnVisible(visible)

    fun showTrButton(visible: Boolean) = setTrBtnVisible(visible)

    fun showTranslationButton(visible: Boolean) = setTrBtnVisible(visible)

    fun setTrVisible(visible: Boolean) = setTrBtnVisible(visible)

    fun trButtonVisible(visible: Boolean) = setTrBtnVisible(visible)

    fun setShowTranslation(visible: Boolean) = setTrBtnVisible(visible)

    fun setTranslationState(state: Int) = setState(state)

    fun setTrState(state: Int) = setState(state)

    fun setStyle(state: Int) = setState(state)

    fun changeState(state: Int) = setState(state)

    /** Shows the toggle in its current state again (after a translation finished loading). */
    fun refreshTrState() = setState(if (trState == 2) (if (trShown) 1 else 3) else trState)

    fun showView() {
        visibility = VISIBLE
    }

    /** Fill colour of the button (Int colour; View.setBackground takes a Drawable). */
    fun setBackground(color: Int) = setButtonColor(color)

    fun setOneClickListener(action: () -> Unit) = setBtnContinueClickListener(false, action)

    fun showResult(right: Boolean) = setAnswerResult(right)

    /** Back to the unanswered state. */
    fun reset() = setAnswerResult(null)

    fun setText(text: String) = setButtonText(text)
}
