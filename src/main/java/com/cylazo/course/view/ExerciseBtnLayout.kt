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
        binding.exerciseTrIcon.setImageResource(if (state == 1) R.mipmap.ai_lesson_tr_y else R.mipmap.ai_lesson_tr_n)
        binding.exerciseTrIcon.alpha = if (state == 2) 0.5f else 1f
    }

    fun setTrClickListener(action: () -> Unit) {
        binding.exerciseTrLayout.visibility = VISIBLE
        binding.exerciseTrLayout.setOnClickListener { action() }
    }

    /** showTranslation: whether the translation toggle stays beside the button. */
    fun setBtnContinueClickListener(showTranslation: Boolean, action: () -> Unit) {
        binding.exerciseTrLayout.visibility = if (showTranslation) VISIBLE else GONE
        binding.btnView.setOnClickListener { action() }
    }
}
