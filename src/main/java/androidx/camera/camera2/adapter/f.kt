package androidx.camera.camera2.adapter

import app.binding2.PinyinExerciseBinding
import app.binding2.SortSentenceBinding2
import com.cylazo.course.template.FillBlankExercise
import com.cylazo.course.template.SortSentenceTemplate
import com.cylazo.ext.runDelayed

/**
 * The answer translation's callback of an exercise's analysis: it gets whether a translation is
 * shown. Kind 25 is the fill-blank exercise, 27 the sentence sort: the translate button goes to
 * state 1 (shown) or 3 (none), and 300 ms later the analysis is laid out again for its new size.
 */
class f(@JvmField val target: Any?, @JvmField val kind: Int) : (Boolean) -> Any? {
    override fun invoke(shown: Boolean): Any? {
        when (kind) {
            25 -> {
                val template = target as FillBlankExercise
                val binding = template.binding as PinyinExerciseBinding
                binding.exerciseBtnLayout.changeState(if (shown) 1 else 3)
                template.runDelayed(300L) { binding.analyzeLayout.refresh(true) }
            }
            27 -> {
                val template = target as SortSentenceTemplate
                val binding = template.binding as SortSentenceBinding2
                binding.exerciseBtnLayout.changeState(if (shown) 1 else 3)
                template.runDelayed(300L) { binding.analyzeLayout.refresh(true) }
            }
        }
        return Unit
    }
}
