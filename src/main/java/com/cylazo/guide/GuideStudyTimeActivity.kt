/*
 * Fetches the study plans from "/basis/plans" for the rows; the ok button goes through
 * GuideNavClickListener with kind 2.
 */
package com.cylazo.guide

import android.os.Bundle
import app.binding2.GuideStudyTimeBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity

/** One row per daily study time; ok saves the chosen one as the user's plan. */
class GuideStudyTimeActivity : CylaZoBaseActivity() {

    val binding: GuideStudyTimeBinding by lazy { ActivityBindingInflater(8, this).invoke() as GuideStudyTimeBinding }

    var selectedTime = ""
    /**
     * Read-only view of selectedTime; an empty string until a row sets it.
     */
    val selectedPlan: String get() = selectedTime

    override fun initView(savedInstanceState: Bundle?) {
        binding.ok.setOnClickListener(GuideNavClickListener(this, 2))
        val back = GuideHttpCallback(this, 3)
        val params = ApiClient.buildAuthParams(true)
        back.api = "/basis/plans"
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getBasisPlans(params))
    }
}
