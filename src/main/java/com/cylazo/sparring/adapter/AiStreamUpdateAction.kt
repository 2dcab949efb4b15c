/*
 * Applies one streamed AI chunk on the UI thread. An error chunk swaps the loading view for the
 * error view; any other chunk is appended to the shared buffer, and the text gathered so far is
 * shown.
 */
package com.cylazo.sparring.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.cylazo.model.AiData
import com.cylazo.model.ChatMessageModel
import ui.ViewUtils

internal class AiStreamUpdateAction(
    private val data: AiData,
    private val loadingView: View,
    private val hiddenView: View,
    private val errorView: View,
    private val contentView: TextView,
    private val buffer: StringBuffer,
    private val model: ChatMessageModel,
    private val adapter: SparringChatAdapter2,
    private val onDone: () -> Unit,
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        try {
            // An error chunk stops here, leaving the buffer and model unchanged and not calling
            // onDone.
            if (!data.error_status.isNullOrEmpty()) {
                ViewUtils.hide(loadingView)
                ViewUtils.hide(hiddenView)
                ViewUtils.show(errorView)
                return
            }
            ViewUtils.hide(loadingView)
            ViewUtils.hide(hiddenView)
            ViewUtils.show(contentView)
            // The buffer persists across chunks, so chunks "Hel" then "lo" leave "Hello"; a null
            // content appends nothing.
            buffer.append(data.content ?: "")
            model.data_json?.advice = buffer.toString()
            // While streaming, the separator is appended after the partial text
            if (data.done) {
                ViewUtils.setText(contentView, model.data_json?.advice)
            } else {
                ViewUtils.setText(contentView, model.data_json?.advice + adapter.separatorHtml)
            }
            // This runs after every non-error chunk, not only the final one.
            onDone()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
