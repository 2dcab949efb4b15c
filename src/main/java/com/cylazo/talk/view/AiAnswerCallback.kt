/*
 * Handles one streamed chunk of an AI answer. When the chunk carries an error status, it clears
 * the activity's requesting flag, shows a toast and brings back the send prompt. Otherwise it
 * appends the chunk to the shared buffer and renders all text received so far. The same buffer
 * must be passed to every invocation of one stream so the chunks accumulate. The loading callback
 * receives true once the stream ends or fails, and false while chunks are still arriving.
 */
package com.cylazo.talk.view

import android.content.Context
import app.binding2.QanswerItemAiBinding
import com.cylazo.R
import com.cylazo.course.template.SwitchCallback
import com.cylazo.model.AiData
import com.cylazo.talk.QADetailActivity
import com.cylazo.talk.util.TalkClickListener
import ui.hide
import app.ui3.setTextOrHide as setTextContent
import ui.show
import ui.showToast

class AiAnswerCallback(
    val aiData: AiData,
    val activity: QADetailActivity?,
    val viewHolder: QanswerItemAiBinding,
    val loadingCallback: SwitchCallback,
    val contentBuffer: StringBuffer,
    val answerView: QAnswerItemAiView
) : (Context) -> Unit {

    override fun invoke(context: Context) {
        // Any non-empty error_status counts as failure, whatever content the chunk holds. The
        // buffer is left untouched, so earlier chunks stay in it.
        if (!aiData.error_status.isNullOrEmpty()) {
            //出现错误
            activity?.requesting = false
            context.showToast(
                aiData.error_message ?: context.getString(R.string.network_error)
            )
            viewHolder.qaAnswerItemAiSendView.show()
            viewHolder.qaAnswerItemAiTipsView.text = context.getString(R.string.qa_super_msg1)
            viewHolder.qaAiContentView.hide()
            viewHolder.qaAiContentLine3View.hide()
            this.loadingCallback(true)
            return
        }
        viewHolder.qaAnswerItemAiTipsView.hide()
        viewHolder.qaAiContentView.show()
        viewHolder.qaAiContentLine3View.hide()
        // A chunk with null content still switches the views and the loading state; it just adds
        // nothing to the text.
        val contentChunk = aiData.content ?: ""
        contentBuffer.append(contentChunk)
        // Only the final chunk installs the click listener, so the answer becomes clickable once
        // streaming is done.
        if (aiData.done) {
            activity?.requesting = false
            loadingCallback(true)
            viewHolder.qaAiContentView.setTextContent(contentBuffer.toString())
            answerView.setOnClickListener(TalkClickListener(6, aiData, answerView))
        } else {
            this.loadingCallback(false)
            //未结束时在内容末尾附加光标
            viewHolder.qaAiContentView.setTextContent(contentBuffer.toString() + answerView.cursorHtml)
        }
    }
}
