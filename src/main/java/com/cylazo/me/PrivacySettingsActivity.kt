/*
 * Both the first load and each pull to refresh go through loadSettings. It lets only one request
 * run at a time by using isSwipeBackEnabled as a busy flag.
 */
package com.cylazo.me

import android.os.Bundle
import app.binding2.ListBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.template.SwitchCallback
import com.cylazo.model.PrivacySettings
import com.cylazo.api.HttpCallBack
import com.google.firebase.crashlytics.internal.concurrency.b

/**
 * The talk privacy settings, each a switch, and the way to the blacklist (PrivacySettingAdapter);
 * SwitchCallback 10 shows them, pulling down reads them again.
 */
class PrivacySettingsActivity : CylaZoBaseActivity() {

    val binding: ListBinding by lazy { ActivityBindingInflater(this, 8).invoke() as ListBinding }

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.listRefreshLayout.setOnRefreshListener(b(this, 14))
        loadSettings()
    }

    fun loadSettings() {
        // isSwipeBackEnabled acts as the busy flag: a pull that arrives while a request is still
        // running returns here without sending a second request.
        if (isSwipeBackEnabled) return
        isSwipeBackEnabled = true
        val callBack = object : HttpCallBack<ArrayList<PrivacySettings>>(this) {
            override fun success(any: ArrayList<PrivacySettings>) {
                // The list is handed over as it came, and the activity keeps no copy of its own.
                SwitchCallback(this@PrivacySettingsActivity, 10).invoke(any)
            }

            override fun end() {
                // Clearing the flag and the spinner here lets the next pull start a new request.
                isSwipeBackEnabled = false
                binding.listRefreshLayout.isRefreshing = false
            }
        }
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v1/talk/privacy-settings")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getTalkPrivacySettings(params))
    }
}
