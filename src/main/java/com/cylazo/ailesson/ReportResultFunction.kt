/*
 * Receives report-screen results. Kind 0 stores the completion report that AiLessonConfigFunction
 * later reads, and other kinds show the sentence dialog, doing nothing when any step of the kewen
 * chain is null.
 */
package com.cylazo.ailesson

import com.cylazo.model.ChatMessageModel
import com.cylazo.model.QuestUserCompleteReport
import com.cylazo.ai.util.AiDialogs

internal class ReportResultFunction(
    private val activity: AiLessonReportActivity,
    type: Int
) : (Any?) -> Unit {
    private val kind = type
    override fun invoke(data: Any?) {
        when(kind) {
            0 -> {
                val model = data as QuestUserCompleteReport
                activity.completeReport = model
            }
            else -> {
                val data = data as ChatMessageModel
                data.data_json?.kewen?.sentences?.let {
                    AiDialogs.showSentenceDialog(activity, it)
                }
            }
        }
    }
}
