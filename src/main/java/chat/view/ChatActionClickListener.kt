/*
 * Handles a click on a right-side chat message in one of two modes, fixed by the constructor that
 * built the listener. The two-argument constructor gives mode 0, which reveals the message's
 * advice text in place of the advice layout. The three-argument constructor gives mode 1, which
 * hides the translation view and passes it with the loading view to AiChatView.translate.
 */
package chat.view

import android.view.View
import app.binding2.AiChatRightViewBinding
import com.cylazo.ai.view.AiChatView
import com.cylazo.model.ChatMessageModel
import ui.ViewUtils

class ChatActionClickListener : View.OnClickListener {
    /**
     * The binding and message are dereferenced with !! on click, so a listener built with nulls
     * throws when clicked.
     */
    val binding: AiChatRightViewBinding?
    val message: ChatMessageModel?
    val mode: Int // 0: 建议 1:翻译

    constructor(message: ChatMessageModel?, binding: AiChatRightViewBinding?) {
        this.message = message
        this.binding = binding
        mode = 0
    }

    constructor(
        binding: AiChatRightViewBinding?,
        aiChatView: AiChatView?,
        message: ChatMessageModel?
    ) {
        this.message = message
        this.binding = binding
        mode = 1
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // A null data_json skips setting the flag, and the advice text set below becomes
                // null.
                message!!.data_json?.isAdviceClick = true
                // Stops any running animation on the advice layout before the layout is hidden.
                binding!!.rightAdviceLayout.clearAnimation()
                ViewUtils.hide(binding.rightAdviceLayout)
                ViewUtils.show(binding.rightAdviceTitleView)
                ViewUtils.show(binding.rightAdviceContentView)
                ViewUtils.setText(binding.rightAdviceContentView, message.data_json?.advice)
            }
            else -> {
                // Hidden first; translate receives this view and the loading view to show the
                // result.
                ViewUtils.hide(binding!!.rightContentTrView)
                AiChatView.translate(
                    message,
                    binding.rightContentTrView,
                    binding.rightTrLoadingView
                )
            }
        }
    }
}
