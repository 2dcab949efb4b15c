/*
 * Loads the report of one AI special exercise by its special_id extra. Unless the screen was
 * opened from the history, it also requests the quest completion report. Both requests follow the
 * same order: authorised params, API path, signing, logging, then subscribe. The special report
 * goes to DispatchCallBack mode 0 and the quest report to AiEssayInputVisibilityHandler mode 0.
 */
package com.cylazo.ai

import android.os.Bundle
import app.binding2.AiQaReportBinding
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.QuestUserCompleteReport
import java.io.Serializable

/** The report of a finished AI special exercise; opened from the exercise or from the history. */
class AiQaReportActivity : CylaZoBaseActivity() {
    private val bindingLazy = lazy(androidx.compose.runtime.s1_2(this, 9))
    val binding get() = bindingLazy.value as AiQaReportBinding
    /** The quest report of this study, shown once on the task acceptance screen. */
    @JvmField
    var taskModel: Serializable? = null
    @JvmField
    var taskShown = false

    override fun initView(savedInstanceState: Bundle?) {
        binding.closeView.setOnClickListener(AiQaReportClickListener(this, 0))
        binding.aiQaReportContinueView.setOnClickListener(AiQaReportClickListener(this, 1))
        // Nothing in this class closes the dialog once the report request is sent.
        showLoadingDialog()
        val call = DispatchCallBack(this, 0)
        val params = ApiClient.buildAuthParams(true)
        params["special_id"] = intent.getStringExtra("special_id") ?: ""
        call.setApi("/v2/ai/special/report")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getAiSpecialReport(params))
        // A history visit (isHistory true) skips the quest completion request entirely.
        if (!intent.getBooleanExtra("isHistory", false)) {
            val handler = AiEssayInputVisibilityHandler(0, this)
            val reportCall = object : HttpCallBack<QuestUserCompleteReport>() {
                override fun success(any: QuestUserCompleteReport) {
                    handler.invoke(any)
                }
            }
            val reportParams = ApiClient.buildAuthParams(true)
            // The time is sent in whole seconds, e.g. 12345 ms becomes "12".
            reportParams["timestamp"] = (System.currentTimeMillis() / 1000).toString()
            reportCall.setApi("/v1/quest/user/complete-report")
            ApiClient.signParams(reportParams)
            reportCall.setParamsLog(reportParams)
            ApiClient.subscribeObservable(reportCall, ApiClient.getApiInterface().getQuestCompleteReport(reportParams))
        }
    }
}
