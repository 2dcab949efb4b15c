package androidx.compose.runtime

import android.graphics.drawable.Drawable
import app.binding2.MessageFeedbackBinding
import com.cylazo.model.AiFeedbackType
import kotlin.jvm.internal.Ref

/**
 * A callback whose [kind] picks what it does with the value it gets. Kind 3 is the feedback dialog's
 * type pick: the picked type's id goes into the shared selection and the submit button turns to its
 * enabled look (as SparringDialog's feedback sheet does).
 */
class l0_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val kind: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> {
                val item = value as AiFeedbackType
                (a as Ref.ObjectRef<String>).element = item.id ?: ""
                val binding = c as MessageFeedbackBinding
                binding.messageFeedbackSubmitView.background = d as Drawable
                binding.messageFeedbackSubmitView.setTextColor(b as Int)
            }
        }
    }
}
