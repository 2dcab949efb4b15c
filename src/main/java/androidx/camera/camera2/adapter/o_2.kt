package androidx.camera.camera2.adapter

import android.content.Context
import app.course.adapter.DragTouchCallback
import com.cylazo.course.template.ExerciseTemplate
import com.cylazo.course.template.SortSentenceTemplate
import com.cylazo.course.template.SortTktExercise
import com.cylazo.event.PlayYesOrNoEvent
import com.cylazo.event.ResultEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.postEventFromView
import com.cylazo.ext.runDelayed
import kotlin.jvm.internal.Ref

/**
 * The project's own submit buttons of the exercise pages (not a CameraX class), chosen by [kind]:
 * 22: ExerciseTemplate's submit (a the once-only flag, b the template): its option grid submits, once.
 * 26: SortSentenceTemplate's check (a the template, b its drag callback): the rows stop moving and their order is checked.
 * 28: SortTktExercise's check (a the context, b the exercise): the chosen words (or the typed text) are checked once,
 * the result is told and 800 ms later the answer is checked.
 */
class o_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            22 -> {
                val isClicked = a as Ref.BooleanRef
                if (!isClicked.element) {
                    isClicked.element = true
                    (b as ExerciseTemplate).optionsLayout?.submit()
                }
            }
            26 -> {
                (b as DragTouchCallback).dragEnabled = false
                (a as SortSentenceTemplate).submitOrder()
            }
            28 -> {
                a as Context
                val template = b as SortTktExercise
                if (template.submitted) return Unit
                template.submitted = true
                template.isReady = true
                val result = if (template.answerMode == "items") template.checkSortAnswer() else template.checkAnswer()
                template.postEventFromView(ResultEvent(result, 0.0, CoinType.Test, "", true, null))
                template.postEventFromView(PlayYesOrNoEvent(result))
                if (result == Result.No) template.answerResult = false
                template.runDelayed(800L) { template.onCheck(result == Result.Yes) }
            }
        }
        return Unit
    }
}
