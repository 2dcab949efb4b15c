package com.cylazo.me

import android.os.Bundle
import app.binding2.LoginAuthorizeBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.event.AuthLoginEvent
import com.cylazo.main.fragment.TaggedCallBack
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Signs another device in with this account (a scanned login code, /v1/user/scan-login,
 * TaggedCallBack 8 opens the redirect); without a login the login opens first
 * (LoginAuthorizeClickListener) and AuthLoginEvent brings the user back here.
 */
class LoginAuthorizeActivity : CylaZoBaseActivity() {

    val binding: LoginAuthorizeBinding by lazy { ActivityBindingInflater(this, 4).invoke() as LoginAuthorizeBinding }
    fun binding() = binding

    var isLoading = false

    val code: String by lazy { intent.data?.getQueryParameter("code") ?: intent.getStringExtra("code") ?: "" }
    val redirectUri: String by lazy { intent.data?.getQueryParameter("redirect_uri") ?: intent.getStringExtra("redirect_uri") ?: "" }

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.ok.setOnClickListener(LoginAuthorizeClickListener(this, 0))
        binding.cancel.setOnClickListener(LoginAuthorizeClickListener(this, 1))
    }

    /** Tells the server this account signs the scanned code in. */
    fun authorize() {
        if (isLoading) return
        isLoading = true
        showLoadingDialog()
        val callBack = TaggedCallBack(this, 8)
        val params = ApiClient.buildAuthParams(true)
        params["code"] = code
        callBack.setApi("/v1/user/scan-login")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().scanLogin(params))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AuthLoginEvent) {
        authorize()
    }

    /** Registers the screen on the event bus (BaseActivity). */
    override fun isAiCustomCreateActivity() = true
}
