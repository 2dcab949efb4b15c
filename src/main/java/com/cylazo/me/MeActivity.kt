/*
 * Shows the signed-in account's summary and sends a tap on each entry of the page to
 * MeClickListener with that entry's own index. On start the loading dialog is shown and
 * /v1/user/account is requested; a User answer goes to SwitchCallback 9, and the dialog is
 * dismissed in end(). The scan launcher is registered as a field, so it exists before the activity
 * starts, as registerForActivityResult requires.
 */
package com.cylazo.me

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import app.binding2.MeBinding2
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.template.SwitchCallback
import com.cylazo.model.User
import com.google.firebase.crashlytics.internal.concurrency.b

/**
 * The "me" page as a screen: the account summary (SwitchCallback 9 fills it from
 * /v1/user/account) and the ways to knowledge, plan, scanner, profile, books, certificates,
 * settings, target, collections, messages, feedback, sharing and following us (MeClickListener).
 */
class MeActivity : CylaZoBaseActivity() {

    val binding: MeBinding2 by lazy { ActivityBindingInflater(this, 7).invoke() as MeBinding2 }
    fun binding() = binding

    /** A scanned code opens its link or page (the activity-result handler's MeActivity branch). */
    val qrScanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        b(this, 12).onActivityResult(it)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Every view gets its own MeClickListener, and the index alone tells the listener which
        // entry was tapped, so each index must stay paired with its view.
        binding.meKnowl.setOnClickListener(MeClickListener(this, 0))
        binding.planLayout.setOnClickListener(MeClickListener(this, 1))
        binding.qrView.setOnClickListener(MeClickListener(this, 2))
        binding.back.setOnClickListener(MeClickListener(this, 3))
        binding.meData.setOnClickListener(MeClickListener(this, 4))
        binding.avatar.setOnClickListener(MeClickListener(this, 5))
        binding.meBooks.setOnClickListener(MeClickListener(this, 6))
        binding.certificates.setOnClickListener(MeClickListener(this, 7))
        binding.meSetting.setOnClickListener(MeClickListener(this, 8))
        binding.meTarget.setOnClickListener(MeClickListener(this, 9))
        binding.collect.setOnClickListener(MeClickListener(this, 10))
        binding.message.setOnClickListener(MeClickListener(this, 12))
        binding.meFeedback.setOnClickListener(MeClickListener(this, 13))
        binding.meShare.setOnClickListener(MeClickListener(this, 14))
        binding.meFollowUs.setOnClickListener(MeClickListener(this, 15))
        showLoadingDialog()
        // The anonymous HttpCallBack is typed to User, so success receives the parsed account
        // rather than raw data.
        val callBack = object : HttpCallBack<User>(this) {
            override fun success(any: User) {
                SwitchCallback(this@MeActivity, 9).invoke(any)
            }

            override fun end() {
                dismissLoadingDialog()
            }
        }
        // Each request runs in this order: build the auth params, record the path, sign the
        // params, log them, then subscribe to the API call.
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v1/user/account")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getUserAccount(params))
    }
}
