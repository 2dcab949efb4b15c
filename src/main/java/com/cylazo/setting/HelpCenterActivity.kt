/*
 * Wires three rows to HelpCenterClickListener with codes 0 to 2 for messages, suggestions and
 * problem reports. A signed request to /node/faq then fetches the common questions, and its answer
 * goes to SettingCallback with code 2.
 */
package com.cylazo.setting

import android.os.Bundle
import app.binding2.HelpCenterBinding
import app.callback2.HelpCenterClickListener
import app.callback2.SettingCallback
import app.callback2.ViewBindingLoader
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity

/** Help: the questions often asked, messages, suggestions and problem reports. */
class HelpCenterActivity : CylaZoBaseActivity() {

    val mBinding: HelpCenterBinding by lazy { ViewBindingLoader(this, 2).invoke() as HelpCenterBinding }

    /**
     * Exposes the lazily created binding as a method; whichever of the two is read first creates
     * it.
     */
    fun getBinding(): HelpCenterBinding = mBinding

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.topBar.back.setOnClickListener { finish() }
        mBinding.message.setOnClickListener(HelpCenterClickListener(this, 0))
        mBinding.productSuggestion.setOnClickListener(HelpCenterClickListener(this, 1))
        mBinding.reportProblem.setOnClickListener(HelpCenterClickListener(this, 2))
        // The rows are wired before the FAQ request goes out, so they work while the answer is
        // still pending.
        val back = SettingCallback(this, 2)
        val params = ApiClient.buildAuthParams(true)
        back.setApi("/node/faq")
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getFaqs(params))
    }
}
