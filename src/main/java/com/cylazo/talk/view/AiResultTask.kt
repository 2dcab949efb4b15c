package com.cylazo.talk.view

import app.binding2.QanswerItemAiBinding
import com.cylazo.course.template.SwitchCallback
import com.cylazo.model.AiData
import com.cylazo.talk.QADetailActivity
import ui.hide
import ui.show
import app.ui3.setMarkdownText as setContentText

/**
 * One piece of a streamed AI answer on an answer row (QAnswerItemAiView's request, AiCallBack):
 * the text so far goes to the row with a cursor while it streams; the last piece (or an error)
 * ends the answering state and brings back the row's info and actions.
 */
class AiResultTask(
    private val aiData: AiData,
    private val activity: QADetailActivity?,
    private val binding: QanswerItemAiBinding,
    private val switchCallback: SwitchCallback,
    private val buffer: StringBuffer,
    private val view: QAnswerItemAiView
) : Runnable, (android.content.Context) -> Unit {
    /** Posted with the row's context (AiCallBack: `context.runOnUiThread(...)`). */
    override fun invoke(context: android.content.Context) = run()

    override fun run() {
        if (!aiData.error_status.isNullOrEmpty()) {
            binding.qaAnswerItemAiTipsView.text = aiData.error_message ?: ""
            binding.qaAnswerItemAiTipsView.show()
            binding.qaAiContentView.setContentText(buffer.toString())
            finish()
            return
        }
        aiData.content?.let { buffer.append(it) }
        binding.qaAnswerItemAiTipsView.hide()
        binding.qaAiContentLine3View.hide()
        binding.qaAiContentView.show()
        val over = aiData.done || aiData.is_over == "1"
        binding.qaAiContentView.setContentText(if (over) buffer.toString() else buffer.toString() + view.cursorHtml)
        if (over) finish()
    }

    private fun finish() {
        activity?.isAiAnswering = false
        binding.qaAnswerItemAiInfoLayout.show()
        binding.qaAnswerItemAiBottomView.show()
    }
}
