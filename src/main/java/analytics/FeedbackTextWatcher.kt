/*
 * Keeps the feedback submit view's style in step with the input: after each text change it applies
 * either the enabled or the disabled background and text colour.
 */
package analytics

import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import app.binding2.MessageFeedbackBinding
import kotlin.jvm.internal.Ref
import ui.ViewUtils

class FeedbackTextWatcher(
    val binding: MessageFeedbackBinding,
    val text: Ref.ObjectRef<CharSequence>,
    val enabledBackground: GradientDrawable,
    val enabledTextColor: Int,
    val disabledBackground: GradientDrawable,
    val disabledTextColor: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val cur = ViewUtils.textOf(binding.messageFeedbackContentView)
        // The enabled style applies if either the shared reference or the content view holds text.
        // The reference is re-read on every change, so text stored there from elsewhere also
        // counts.
        if (text.element.isNotEmpty() || cur.isNotEmpty()) {
            binding.messageFeedbackSubmitView.background = enabledBackground
            binding.messageFeedbackSubmitView.setTextColor(enabledTextColor)
        } else {
            binding.messageFeedbackSubmitView.background = disabledBackground
            binding.messageFeedbackSubmitView.setTextColor(disabledTextColor)
        }
    }
}
