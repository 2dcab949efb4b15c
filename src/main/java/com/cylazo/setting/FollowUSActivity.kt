/*
 * Shows a vertical list of social accounts fetched from the server. initView wires the back button
 * and a linear layout manager, then sends a signed, authenticated request to /app/social whose
 * answer is handed to SettingCallback with code 1.
 */
package com.cylazo.setting

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.ActivityFollowUsBinding
import app.callback2.SettingCallback
import app.callback2.ViewBindingLoader
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity

/** The app's social accounts, one row each. */
class FollowUSActivity : CylaZoBaseActivity() {

    val binding = lazy(ViewBindingLoader(this, 0))

    override fun initView(savedInstanceState: Bundle?) {
        // The lazy's value is cast here; the binding is created the first time the value is read.
        val b = binding.value as ActivityFollowUsBinding
        b.topBarLayout.back.setOnClickListener { finish() }
        b.recyclerView.layoutManager = LinearLayoutManager(this)
        // The api path and signParams come before setParamsLog, so the logged params are the ones
        // after signing.
        val back = SettingCallback(this, 1)
        val params = ApiClient.buildAuthParams(true)
        back.setApi("/app/social")
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getAppSocial(params))
    }
}
