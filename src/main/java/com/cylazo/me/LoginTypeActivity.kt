package com.cylazo.me

import android.os.Bundle
import app.binding2.LoginTypeBinding
import app.binding2.LoginTypeBinding2
import com.cylazo.R
import com.cylazo.ai.SwitchedHttpCallBack
import com.cylazo.api.ApiClient
import com.cylazo.course.template.SwitchCallback
import ui.show
import util.DensityUtils

/**
 * The ways to sign in or sign up (pageType "login" or a new account): the third-party types the
 * server offers and the app supports (SwitchedHttpCallBack 21, each row handled by
 * ClickDispatchListener 16), the accounts already used on this device (SwitchedHttpCallBack 22)
 * and, for a new account, the quick trial (SwitchCallback 8, LoginTypeClickListener 1).
 */
class LoginTypeActivity : LoginBaseActivity() {

    val binding: LoginTypeBinding by lazy { ActivityBindingInflater(this, 6).invoke() as LoginTypeBinding }
    fun binding() = binding

    val isGuide by lazy { intent.getBooleanExtra("isGuide", false) }

    /** The sign-in types this app can run (the rows of OtherAuthLoginLayout). */
    val oauthTypes = arrayListOf("google", "facebook", "wechat", "line", "naver", "vk")

    /** The quick trial is offered when a new account is being made. */
    val showGuestOption by lazy { pageType() != "login" }

    fun pageType(): String = intent.getStringExtra("fromType") ?: "register"

    override fun initView(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener { finish() }
        addEmailRow()
        val oauthCall = SwitchedHttpCallBack(21, this, "%s")
        val params = ApiClient.buildAuthParams(true)
        oauthCall.setApi("/v1/oauth/index")
        ApiClient.signParams(params)
        oauthCall.setParamsLog(params)
        ApiClient.subscribeObservable(oauthCall, ApiClient.getApiInterface().getOauthList(params))
        val visitorCall = SwitchedHttpCallBack(22, SwitchCallback(this, 8), this)
        val visitorParams = ApiClient.buildAuthParams(true)
        visitorCall.setApi("/v2/visitor/index")
        ApiClient.signParams(visitorParams)
        visitorCall.setParamsLog(visitorParams)
        ApiClient.subscribeObservable(visitorCall, ApiClient.getApiInterface().submitVisitorIndex(visitorParams))
    }

    /** The account row, first: the login or register form by email (LoginTypeClickListener 0). */
    private fun addEmailRow() {
        val row = LoginTypeBinding2.inflate(layoutInflater, binding.contentLayout, false)
        binding.contentLayout.addView(row.root)
        row.loginTypeTextView.setText(R.string.login_type_email)
        row.loginTypeItemView.setOnClickListener(LoginTypeClickListener(this, 0))
    }

    fun showOauthLayout() {
        binding.contentLayout.show()
    }

    /** The trial request ended (TaggedCallBack 10). */
    fun onRequestEnd() {
        dismissLoadingDialog()
    }

    fun toPx(dp: Int): Int = DensityUtils.dpToPx(this, dp)
}
