package listener

import android.view.View
import com.cylazo.ext.Result
import com.cylazo.model.ExerciseItem

/**
 * What an exercise's options and steps tell the template that hosts them. The option layouts call
 * the selection and completion methods; each template overrides the ones it acts on, the others do
 * nothing.
 */
interface ExerciseActionListener {
    fun onAction() {}

    fun onSelect(result: Result, view: View, item: ExerciseItem?) {}

    fun onChoose(result: Result, view: View, item: ExerciseItem?) {}

    fun onSelectionChanged(b: Boolean?) {}

    fun onStateChange(z: Boolean) {}

    fun onComplete() {}

    fun onComplete(b: Boolean) {}

    fun error() {}

    fun success() {}

    fun onNext(b: Boolean?) {}

    fun onOptionResult(result: Result, v: View, item: ExerciseItem?) {}

    fun onResult(result: Result, v: View, item: ExerciseItem?) {}

    fun onItemEvent(result: Result, v: View, item: ExerciseItem) {}

    fun onRight() {}

    fun onWrong() {}

    fun onAnswer(isCorrect: Boolean) {}

    fun onAnswer(isCorrect: Boolean?) {}

    fun showAnswer() {}

    fun onReset() {}

    fun onHintChanged(isOpen: Boolean) {}

    fun setDetached(s: Boolean) {}

    fun getImageView(): View? = null
}
