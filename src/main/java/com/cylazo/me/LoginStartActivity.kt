package com.cylazo.me

import android.os.Bundle
import android.view.LayoutInflater
import anim.PopupBuilder
import anim.PopupConfig
import app.binding2.ActivityMeStartBinding
import app.binding2.LangMenuBinding
import com.cylazo.R
import com.cylazo.ai.SwitchClickListener
import com.cylazo.api.ApiClient
import com.cylazo.course.template.ActionClickListener
import com.cylazo.main.util.ApiCallBack
import com.cylazo.me.adapter.LangAdapter
import com.cylazo.util.AppSettings
import com.cylazo.util.RxTimerUtil
import ui.ViewUtils

/**
 * The entrance: the app language, the start button (the last account, else the login types) and
 * the way to the login types. LoginStartFunction and the language popup (SwitchClickListener 18)
 * do the steps.
 */
class LoginStartActivity : LoginBaseActivity() {

    val binding: ActivityMeStartBinding by lazy { ActivityBindingInflater(this, 5).invoke() as ActivityMeStartBinding }
    fun binding() = binding

    var isLoading = false

    /** The account of the last login on this device (kept by onLoginSuccess), or null. */
    val lastLogin: String? by lazy {
        AppSettings.getStringPref("loginAccountEncrypt").takeIf { it.isNotEmpty() }?.let { ApiClient.xorText(it) }
    }

    val langs: Array<String> by lazy { resources.getStringArray(R.array.lang) }
    val langAdapter by lazy { LangAdapter(this, langs) }
    lateinit var popWindow: PopupConfig

    override fun initView(savedInstanceState: Bundle?) {
        binding.startStudyNow.setOnClickListener { LoginStartFunction(this, 0).invoke(it) }
        binding.registerView.setOnClickListener(ActionClickListener(this, 10))
        val menu = LangMenuBinding.inflate(LayoutInflater.from(this), null, false)
        menu.menuRecyclerView.adapter = langAdapter
        popWindow = PopupBuilder(this).contentView(menu.root).setAnimStyle(R.style.anim_start_lang).create()
        binding.langLayout.setOnClickListener(SwitchClickListener(this, 18, langs, langAdapter))
        val settings = RxTimerUtil.setting
        if (settings != null) {
            LoginStartFunction(this, 1).invoke(settings)
        } else {
            val callBack = ApiCallBack(LoginStartFunction(this, 1), 15)
            val params = ApiClient.buildAuthParams(true)
            callBack.setApi("/app/settings")
            ApiClient.signParams(params)
            callBack.setParamsLog(params)
            ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getAppSettings(params))
        }
    }

    /** Signs in again with the last account: the login form opens with it filled in. */
    fun loginWithLast() {
        ViewUtils.openActivityWithExtra(this, "account", lastLogin ?: "", LoginActivity::class.java)
    }

    /** Opens the login types for [fromType] ("login"); null opens them for a new account. */
    fun openLoginType(fromType: String?) {
        val bundle = Bundle()
        bundle.putBoolean("isGuide", fromGuide)
        if (fromType != null) bundle.putString("fromType", fromType)
        ViewUtils.openActivityWithBundle(this, LoginTypeActivity::class.java, bundle, 12)
    }

    /** The guest request ended (TaggedCallBack 9). */
    fun onRequestEnd() {
        isSwipeBackEnabled = false
    }
}
