/*
 * Fills the feedback list once the feedback-type request succeeds, building a FeedbackTypeAdapter
 * from the returned types, the text in typesRef and a selected position.
 */
package analytics

import android.graphics.drawable.GradientDrawable
import androidx.compose.runtime.l0_2
import com.cylazo.api.HttpCallBack
import com.cylazo.model.AiFeedbackTypes
import com.cylazo.sparring.adapter.FeedbackTypeAdapter
import com.cylazo.util.AppSettings as AppPrefs
import app.binding2.MessageFeedbackBinding
import kotlin.jvm.internal.Ref

class FeedbackTypesCallback(
    val selectedPosition: Ref.IntRef,
    val binding: MessageFeedbackBinding,
    val typesRef: Ref.ObjectRef<String>,
    val callbackRef: Ref.ObjectRef<String>,
    val background: GradientDrawable,
    val textColor: Int
) : HttpCallBack<AiFeedbackTypes>() {
    override fun success(result: AiFeedbackTypes) {
        // If the response has null types, the list is left untouched.
        val types = result.types ?: return
        // The saved setting is used when it is present. Only when it is null is the stored boolean
        // read, and that defaults to false.
        val nightMode = AppPrefs.nightMode
            ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        // The stored position is passed only in night mode. Otherwise the adapter gets -1.
        val selected = if (nightMode) selectedPosition.element else -1
        binding.messageFeedbackRecyclerView.adapter = FeedbackTypeAdapter(
            types,
            typesRef.element,
            selected,
            l0_2(callbackRef, textColor, binding, background, 3)
        )
    }
}
