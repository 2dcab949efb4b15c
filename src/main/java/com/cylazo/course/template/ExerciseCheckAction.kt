/*
 * Runs one follow-up step for an exercise fragment, picked by the kind number given at
 * construction: kinds 0 to 2 show loading, 3 checks the answer, 4 moves to the next item, and any
 * other kind clears the selection for another try. The answer check reads and writes shared
 * fragment state (answered, index, answerResult, model) and the adapter. It then schedules either
 * a retry through a new instance with kind 5 or a DelayedAction, after one second.
 */
package com.cylazo.course.template

import android.view.View
import android.view.animation.AnimationUtils
import com.jalvemex.library.R
import com.cylazo.event.NextEvent
import com.cylazo.event.ResultEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.postEventFromView
import com.cylazo.ext.toJson2
import com.cylazo.model.Answer
import ui.hide as gone

class ExerciseCheckAction(val fragment: ExerciseFragment, val kind: Int): Function0<Unit> {

    override fun invoke() {
        when(kind) {
            0, 1, 2 -> {
                fragment.binding.analyzeLayout.setLoading(true)
            }
            3 -> {
                val f = fragment
                // Blocks a second check; the reset branch clears this flag again.
                if (f.answered) return
                f.answered = true
                // Each check spends one attempt. A retry is scheduled only while index stays above
                // zero: index 2 becomes 1 after a wrong answer and a reset follows, but 1 becomes
                // 0 and DelayedAction runs instead.
                f.index--

                val adapter = f.adapter
                if (adapter != null) {
                    adapter.showAnswerLines = true
                    // refresh adapter
                    adapter.notifyDataSetChanged()
                }

                // gone bottom bar
                val btnView = f.binding.exerciseBtnLayout
                if (btnView.visibility == View.VISIBLE) {
                    btnView.animation =
                        AnimationUtils.loadAnimation(btnView.context, R.anim.bottom_out)
                    btnView.gone()
                }

                // compute correctness
                var result = Result.No
                if (adapter != null) {
                    val sel = adapter.selectedPositions
                    val correct = adapter.answers
                    result = if (correct != null && sel.size == correct.size) Result.Yes else Result.No
                    // The answer is correct only if the sizes match and every selected key is an
                    // answer position. With answers at 1 and 3, keys {1,3} leave the copy empty,
                    // but {1,2} leave 2 and give No. Working on a copy keeps the adapter's
                    // selection intact.
                    val selCopy = HashMap<Int?, Any?>(sel)
                    correct?.forEach { ans ->
                        selCopy.remove(ans.position)
                    }
                    if (selCopy.isNotEmpty()) result = Result.No
                }

                if (result == Result.No) {
                    // Nothing here sets answerResult back to true, so one wrong attempt keeps it
                    // false.
                    f.answerResult = false
                }
                f.model.answer_result = result == Result.Yes
                f.model.my_answers.clear()
                if (adapter != null) {
                    val sel = adapter.selectedPositions
                    sel.keys.forEach { idx ->
                        f.model.my_answers.add(Answer(position = sel[idx]))
                    }
                }

                f.exercise.answer_data?.add(f.model.toJson2())
                f.postEventFromView(
                    ResultEvent(
                        result, 0.0, CoinType.Test, "", true, null,
                        user_answer = f.model.my_answers.map { it.position }.toJson2()
                    )
                )

                if (f.index > 0 && result == Result.No) {
                    f.postDelayed2(1000L, ExerciseCheckAction(f, 5))
                } else {
                    f.postDelayed2(1000) { DelayedAction(7, f, result)() }
                }
            }

            4 -> {
                fragment.postEventFromView(NextEvent(0))
            }

            else -> {
                // reset answer state for another try
                val f = fragment
                f.answered = false
                val adapter = f.adapter
                if (adapter != null) {
                    adapter.showAnswerLines = false
                    adapter.isAnswerMode = false
                    adapter.selectedPositions.clear()
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
