/*
 * Starts translating a chat message when tapped. Mode 0 uses the right-hand views and any other
 * mode the left-hand ones; the tapped translation view is hidden and the matching loading view is
 * handed to startTranslation.
 */
package com.cylazo.sparring.adapter

import android.view.View
import com.cylazo.model.ChatMessageModel
import app.binding2.SparringChatItemBinding
import ui.ViewUtils

class ContentTrClickListener(
    private val binding: SparringChatItemBinding,
    private val adapter: SparringChatAdapter,
    private val model: ChatMessageModel,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when(mode) {
            0 -> {
                ViewUtils.hide(binding.rightContentTrView)
                adapter.startTranslation(model, binding.rightTrLoadingView)
            }
            else -> {
                ViewUtils.hide(binding.leftContentTrView)
                adapter.startTranslation(model, binding.leftTrLoadingView)
            }
        }
    }
}
