package callbacks

import android.view.View
import android.widget.TextView
import com.cylazo.api.HttpCallBack
import com.cylazo.model.ChatMessageContent
import com.cylazo.model.LessonSentence
import com.cylazo.model.Translation
import ui.ViewUtils

/**
 * The /v2/ai/session/tool translation of a kewen sentence (kind 4): the answer's translation is kept on
 * the sentence and shown in [trView]; [loadingView] goes away when the request ends.
 */
class LoadingCallBack(
    val sentence: LessonSentence,
    val kind: Int,
    val trView: TextView,
    val loadingView: View
) : HttpCallBack<Any?>(trView.context) {

    override fun success(any: Any?) {
        val text = (any as ChatMessageContent?)?.translation ?: return
        val translation = sentence.translation
        if (translation != null) {
            translation.text = text
        } else {
            sentence.translation = Translation(text = text)
        }
        trView.text = text
        ViewUtils.show(trView)
    }

    override fun end() {
        ViewUtils.gone(loadingView)
    }
}
