package guide

import android.view.View
import com.cylazo.ext.Result
import com.cylazo.model.ExerciseItem

/** What an exercise view reports to its guide while the learner answers. */
interface GuideActionListener {
    fun onCheck(check: Boolean?) {}
    fun onResult(result: Result, v: View, item: ExerciseItem?) {}
    fun onToggle(toggle: Boolean) {}
    fun onSuccess() {}
    fun error()
    fun setEnabled(enabled: Boolean)
}
