/*
 * Handles taps on a chat result's suggestion detail controls, with the behaviour chosen by mode.
 * Modes 0 and 1 hide the detail and try views and request AI feedback, passing the loading,
 * detail, try and info views plus a ChatMessageAction. Mode 2, which the secondary constructor
 * sets, shows the advice already stored on the model.
 */
package com.cylazo.sparring.adapter

import android.view.View
import com.cylazo.model.ChatMessageModel
import app.binding2.SparringChatResultBinding2
import ui.ViewUtils

class SuggestDetailClickListener(
    private val binding: SparringChatResultBinding2,
    private val adapter: SparringChatAdapter2,
    private val model: ChatMessageModel,
    pos: Int,
    private val mode: Int
) : View.OnClickListener {

    // Shows the stored advice directly
    constructor(
        binding: SparringChatResultBinding2,
        model: ChatMessageModel,
        adapter: SparringChatAdapter2
    ) : this(binding, adapter, model, 0, 2)

    override fun onClick(v: View) {
        when(mode) {
            0 -> {
                ViewUtils.hide(binding.sparringSuggestDetailView)
                ViewUtils.hide(binding.sparringSuggestDetailTryView)
                // Mode 0 builds its ChatMessageAction with mode 1, and mode 1 below builds it with
                // mode 0, so each mode hands over the other mode.
                adapter.requestAiFeedback(
                    model,
                    binding.loadingView,
                    binding.sparringSuggestDetailView,
                    binding.sparringSuggestDetailTryView,
                    binding.sparringSuggestDetailInfoView,
                    ChatMessageAction(adapter, model, 1, binding)
                )
            }
            1 -> {
                ViewUtils.hide(binding.sparringSuggestDetailView)
                ViewUtils.hide(binding.sparringSuggestDetailTryView)
                adapter.requestAiFeedback(
                    model,
                    binding.loadingView,
                    binding.sparringSuggestDetailView,
                    binding.sparringSuggestDetailTryView,
                    binding.sparringSuggestDetailInfoView,
                    ChatMessageAction(adapter, model, 0, binding)
                )
            }
            else -> {
                // Any mode other than 0 or 1 takes this path: it swaps the detail view for the
                // info view, fills that with the stored advice, and then runs bindAdviceAsk.
                ViewUtils.hide(binding.sparringSuggestDetailView)
                ViewUtils.show(binding.sparringSuggestDetailInfoView)
                ViewUtils.setText(binding.sparringSuggestDetailInfoView, model.data_json?.advice)
                adapter.bindAdviceAsk(model, binding)
            }
        }

    }
}
