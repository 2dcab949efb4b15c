package androidx.camera.camera2.adapter

import android.view.View
import app.binding2.PinyinExerciseBinding
import app.binding2.SortSentenceBinding2
import app.binding2.WordReviewBinding
import com.cylazo.course.template.FillBlankExercise
import com.cylazo.course.template.SortSentenceTemplate
import com.cylazo.course.template.WordReviewCard
import com.cylazo.ext.runDelayed
import com.cylazo.model.AiConfig

/**
 * One-argument callbacks of the exercise pages, chosen by [kind].
 * 25 / 27: the answer translation's callback of the fill-blank / sentence-sort analysis; it gets
 * whether a translation is shown: the translate button goes to state 1 (shown) or 3 (none), and
 * 300 ms later the analysis is laid out again for its new size.
 * 29: the word review card's AI config: the question row shows when show_wenda is "1", its AI icon
 * when show_wenda_ai is "1".
 */
class f(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            25 -> {
                val shown = value as Boolean
                val template = target as FillBlankExercise
                val binding = template.binding as PinyinExerciseBinding
                binding.exerciseBtnLayout.changeState(if (shown) 1 else 3)
                template.runDelayed(300L) { binding.analyzeLayout.refresh(true) }
            }
            27 -> {
                val shown = value as Boolean
                val template = target as SortSentenceTemplate
                val binding = template.binding as SortSentenceBinding2
                binding.exerciseBtnLayout.changeState(if (shown) 1 else 3)
                template.runDelayed(300L) { binding.analyzeLayout.refresh(true) }
            }
            29 -> {
                val config = value as AiConfig
                val binding = (target as WordReviewCard).binding as WordReviewBinding
                binding.qaLayout.visibility = if (config.show_wenda == "1") View.VISIBLE else View.GONE
                binding.qaIconView.visibility = if (config.show_wenda_ai == "1") View.VISIBLE else View.GONE
            }
        }
    }
}
