/*
 * Fetches the diamond rules once in initView and shows them in a list. The answer's rows go
 * straight into a new adapter on the recycler view, so nothing is drawn until the request
 * succeeds.
 */
package com.cylazo.me.vip

import android.os.Bundle
import app.binding.ActivityBinder
import app.binding2.ActivityDiamondRuleBinding
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.me.vip.adapter.DiamondRuleAdapter
import com.cylazo.model.DiamondRule

/** How diamonds are earned and spent (/v2/diamond/rules). */
class DiamondRuleActivity : CylaZoBaseActivity() {

    val bindingLazy: Lazy<Any?> = lazy(ActivityBinder(this, 8))
    val binding: ActivityDiamondRuleBinding
        get() = bindingLazy.value as ActivityDiamondRuleBinding

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        val callBack = object : HttpCallBack<ArrayList<DiamondRule>>(this) {
            override fun success(any: ArrayList<DiamondRule>) {
                // Each success sets a fresh adapter over the returned list, and an empty list
                // leaves the view empty.
                binding.diamondRuleRecyclerView.adapter = DiamondRuleAdapter(any)
            }
        }
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v2/diamond/rules")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getDiamondRules(params))
    }
}
