/*
 * Requests a translation for a chat result message, with the side chosen by which public
 * constructor is used. Arguments ordered (adapter, model, position, binding) give mode 1, the left
 * side; arguments ordered (binding, adapter, model, position) give mode 0, the right side.
 */
package com.cylazo.sparring.adapter

import android.view.View
import com.cylazo.model.ChatMessageModel
import app.binding2.SparringChatResultBinding2
import ui.ViewUtils

class TrViewClickListener private constructor(
    private val adapter: SparringChatAdapter2,
    private val model: ChatMessageModel,
    private val position: Int,
    private val mode: Int,
    private val binding: SparringChatResultBinding2
) : View.OnClickListener {
    constructor(
        adapter: SparringChatAdapter2,
        model: ChatMessageModel,
        position: Int,
        binding: SparringChatResultBinding2
    ) : this(adapter, model, position, 1, binding)

    constructor(
        binding: SparringChatResultBinding2,
        adapter: SparringChatAdapter2,
        model: ChatMessageModel,
        position: Int
    ) : this(
        adapter,
        model,
        position,
        0,
        binding = binding
    )

    override fun onClick(v: View) {
        when(mode) {
            // Mode 0 hides rightTrView and rightContentTrView before requesting. Other modes hide
            // nothing and pass trLoadingView with leftTrView.
            0 -> {
                ViewUtils.hide(binding.rightTrView)
                ViewUtils.hide(binding.rightContentTrView)
                adapter.requestTranslation(model, position, binding.rightTrLoadingView, binding.rightTrView)
            }
            else -> adapter.requestTranslation(model, position, binding.trLoadingView, binding.leftTrView)
        }
    }
}
