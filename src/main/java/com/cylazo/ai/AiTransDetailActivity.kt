/*
 * Shows one saved translation. initView wires back and copy to AiTransDetailClickListener, opens
 * the loading dialog and requests the detail for the id extra, which DispatchCallBack mode 2
 * receives.
 */
package com.cylazo.ai

import android.os.Bundle
import app.binding2.ActivityAiTransDetailBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.BaseAudioActivity
import com.cylazo.model.AiTrans

/** One translation from the history, with its audio. */
class AiTransDetailActivity : BaseAudioActivity() {
    private val bindingLazy = lazy(androidx.compose.runtime.s1_2(this, 12))
    val binding get() = bindingLazy.value as ActivityAiTransDetailBinding
    var aiTrans: AiTrans? = null

    override fun initView() {}

    override fun initView(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener(AiTransDetailClickListener(this, 0))
        binding.aiTransCopyView.setOnClickListener(AiTransDetailClickListener(this, 1))
        showLoadingDialog()
        val call = DispatchCallBack(this, 2)
        val params = ApiClient.buildAuthParams(true)
        // A missing id extra is sent as an empty string rather than left out.
        params["id"] = intent.getStringExtra("id") ?: ""
        call.setApi("/v2/ai/translate/detail")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getAiTranslateDetail(params))
    }
}
