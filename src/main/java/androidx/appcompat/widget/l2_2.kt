package androidx.appcompat.widget

import android.text.Editable
import android.text.TextWatcher
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.course.template.SortTktExercise
import com.cylazo.talk.util.DispatchHttpCallBack
import com.cylazo.vocabulary.VocabularySearchActivity
import ui.ViewUtils
import ui.hide
import ui.show

/**
 * The project's own text watcher (not an AppCompat class), chosen by [kind] on [target]:
 * kind 4: the answer input of a sort-and-fill exercise (SortTktExercise): the bottom button follows
 *   the input (ExerciseLayoutTask).
 * kind 6: the word search field (VocabularySearchActivity): the clear button shows while there is
 *   text, and each change searches the book's words; the answer fills the list (DispatchHttpCallBack
 *   kind 11). An emptied field empties the list.
 */
class l2_2(@JvmField val target: Any?, @JvmField val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            4 -> (target as SortTktExercise).refreshBottomButton()
            else -> {
                val activity = target as VocabularySearchActivity
                val text = s?.toString()?.trim() ?: ""
                if (text.isEmpty()) {
                    activity.binding.clearView.hide()
                    activity.adapter.items.clear()
                    activity.adapter.notifyDataSetChanged()
                    return
                }
                activity.binding.clearView.show()
                val back: HttpCallBack<*> = DispatchHttpCallBack(activity, 11)
                val params = ApiClient.buildAuthParams(true)
                params["vid"] = ViewUtils.stringExtra(activity.intent, "vid")
                params["text"] = text
                back.setApi("/discover/vocabulary/search")
                ApiClient.signParams(params)
                back.setParamsLog(params)
                ApiClient.subscribeObservable(back, ApiClient.getApiInterface().searchVocabulary(params))
            }
        }
    }
}
