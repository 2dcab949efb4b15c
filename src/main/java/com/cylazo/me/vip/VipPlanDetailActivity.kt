/*
 * Shows the user's progress in the tuition-back plan. The two buttons get click listeners, a
 * loading dialog covers the screen, and one signed request goes out; the shared callback handles
 * the answer.
 */
package com.cylazo.me.vip

import android.os.Bundle
import app.binding.ActivityBinder
import app.binding.VipPlanDetailClickListener
import app.binding2.ActivityVipPlanDetailBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.talk.util.DispatchHttpCallBack

/** The user's progress in the tuition-back plan (/v1/tuition-back/view, DispatchHttpCallBack 24). */
class VipPlanDetailActivity : CylaZoBaseActivity() {

    val bindingLazy: Lazy<Any?> = lazy(ActivityBinder(this, 17))
    val binding: ActivityVipPlanDetailBinding
        get() = bindingLazy.value as ActivityVipPlanDetailBinding

    override fun initView(savedInstanceState: Bundle?) {
        binding.backView.setOnClickListener(VipPlanDetailClickListener(this, 0))
        binding.vipPlanDetailStudyView.setOnClickListener(VipPlanDetailClickListener(this, 1))
        // The dialog is shown before the request, so the screen stays covered while the answer is
        // pending.
        showLoadingDialog()
        val callBack = DispatchHttpCallBack(this, 24)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v1/tuition-back/view")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getTuitionBackView(params))
    }
}
