/*
 * Loads the Chao tutor's rules when the screen is built. The back button closes the screen. One
 * signed request goes to the rules endpoint, and the shared callback handles the answer rather
 * than this class.
 */
package com.cylazo.me.vip

import android.os.Bundle
import app.binding.ActivityBinder
import app.binding2.ChaoTxHelpBinding2
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.talk.util.DispatchHttpCallBack

/** Questions about the Chao tutor's usage (/v2/ai/package/rules, DispatchHttpCallBack 17). */
class ChaoTXHelpActivity : CylaZoBaseActivity() {

    val bindingLazy: Lazy<Any?> = lazy(ActivityBinder(this, 7))
    val binding: ChaoTxHelpBinding2
        get() = bindingLazy.value as ChaoTxHelpBinding2

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        val callBack = DispatchHttpCallBack(this, 17)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v2/ai/package/rules")
        // Signing happens after every field is in the map and before the map is logged and sent.
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getAiPackageRules(params))
    }
}
