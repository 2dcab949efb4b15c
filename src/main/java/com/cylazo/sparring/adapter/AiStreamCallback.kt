/*
 * Each streamed AiData chunk is posted to the UI thread through the host view's context. There a
 * new AiStreamUpdateAction applies the chunk, using the buffer and model that every chunk shares.
 */
package com.cylazo.sparring.adapter

import android.view.View
import android.widget.TextView
import com.cylazo.model.AiData
import com.cylazo.model.ChatMessageModel
import org.jetbrains.anko.runOnUiThread

class AiStreamCallback(
    private val hostView: View,
    private val loadingView: View,
    private val placeholderView: View,
    private val contentView: TextView,
    private val buffer: StringBuffer,
    private val model: ChatMessageModel,
    private val adapter: SparringChatAdapter2,
    private val onDone: () -> Unit,
) : (AiData) -> Unit {
    override fun invoke(data: AiData) {
        hostView.context.runOnUiThread {
            // The arguments are positional: hostView becomes the action's hidden view and
            // placeholderView becomes its error view, so an error chunk reveals the placeholder.
            AiStreamUpdateAction(
                data,
                loadingView,
                hostView,
                placeholderView,
                contentView,
                buffer,
                model,
                adapter,
                onDone,
            ).invoke(this)
        }
    }
}
