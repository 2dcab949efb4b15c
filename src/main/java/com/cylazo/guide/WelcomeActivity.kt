package com.cylazo.guide

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.binding2.WelcomeBinding
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.App
import com.cylazo.base.CallBackDispatcher
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.main.MainActivity
import com.cylazo.main.util.RegionUtil
import com.cylazo.main.util.StoreChannelUtil
import com.cylazo.me.LoginStartActivity
import com.cylazo.model.BaseSetting
import com.cylazo.util.AccurateCountdown
import com.cylazo.util.AppSettings
import com.cylazo.util.DialogUtil
import com.cylazo.util.RxTimerUtil
import com.jalvemex.library.base.CallbackAdapter
import ui.ViewUtils

/**
 * The launcher. On the first start it asks for the privacy consent (the settings' boot_privacy
 * decides whether it must), then shows the launch ad when the server has one, and goes on to the
 * language choice (first start), the login, the guide or the main screen.
 */
class WelcomeActivity : CylaZoBaseActivity() {

    private var binding: WelcomeBinding? = null

    /** The consent was given at this start, the app's first: the language choice comes next. */
    private var firstStart = false

    fun requireBinding(): WelcomeBinding = binding!!

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityBindingInflater(12, this).invoke() as WelcomeBinding
        requireBinding().appNameView.text = RegionUtil.getAppName()
        requireBinding().channelView.text = StoreChannelUtil.getChannel()
        ViewUtils.setVisible(requireBinding().channelView, StoreChannelUtil.isInAppStoreChannel())
        ViewUtils.gone(requireBinding().skipLauncherView)
        requireBinding().skipLauncherView.setOnClickListener(GuideNavClickListener(this, 4))
        // As in App: the SDKs and the launch request run only after consent or for a logged-in user
        if (AppSettings.getBooleanPref("agreePrivacyUser", false) || AppSettings.isLoggedIn()) {
            loadLaunch()
        } else {
            loadSettings()
        }
    }

    /**
     * The settings carry boot_privacy: with any value but 1 the consent counts as given
     * (CallbackAdapter 28); else, or when they can't be had, the privacy dialog asks.
     */
    private fun loadSettings() {
        val callBack = object : HttpCallBack<BaseSetting?>() {
            override fun success(any: BaseSetting?) {
                RxTimerUtil.setting = any
                CallbackAdapter(28)(any)
            }

            override fun end() {
                if (AppSettings.getBooleanPref("agreePrivacyUser", false)) {
                    onPrivacyAgreed()
                } else {
                    DialogUtil.showPrivacyDialog(this@WelcomeActivity, GuideDialogListener(this@WelcomeActivity, 2))
                }
            }
        }
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/app/settings")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getAppSettings(params))
    }

    /** Called once the privacy dialog is agreed (GuideDialogListener saved agreePrivacyUser). */
    fun onPrivacyAgreed() {
        firstStart = true
        App.instance.initSdks()
        loadLaunch()
    }

    /** The launch ad; the flag tells the dispatcher whether a Chao launcher icon is chosen. */
    private fun loadLaunch() {
        val chao = AppSettings.getIntPref(0, "launcherIcon") != 0
        val callBack = CallBackDispatcher(chao, this)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v1/activity/launch")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getActivityLaunch(params))
    }

    /**
     * Shows the launch screen of the kind (2 the ad, with its skip button; 1 the Chao screen; 0 the
     * monkey screen) for the given seconds, then goes on.
     */
    fun startCountdown(kind: Int, seconds: Int) {
        val binding = requireBinding()
        ViewUtils.setVisible(binding.welcomeBackgroundImageView, kind == 2)
        ViewUtils.setVisible(binding.skipLauncherView, kind == 2)
        ViewUtils.setVisible(binding.welcomeChaoLayout, kind == 1)
        ViewUtils.setVisible(binding.welcomeMonkeyLayout, kind == 0)
        val tick: (Long) -> Unit = { remaining -> binding.skipLauncherView.text = "${(remaining + 999) / 1000}" }
        AccurateCountdown(seconds * 1000L, tick, GuideActionTask(this, 2)).start(lifecycleScope)
    }

    /** Leaves for the next screen once (the countdown's end and the skip button both come here). */
    fun goNext() {
        if (isFinishing) {
            return
        }
        val bundle = Bundle()
        if (!AppSettings.isLoggedIn()) {
            if (firstStart) {
                ViewUtils.startActivity(this, SwitchLanguageActivity::class.java, false)
            } else {
                ViewUtils.startActivity(this, LoginStartActivity::class.java, false)
            }
        } else if (AppSettings.getIntPref(0, "user_guide") == 1) {
            bundle.putBoolean("isGuide", true)
            ViewUtils.openActivity(this, GuideUserInfoActivity::class.java, bundle, 12)
        } else {
            bundle.putBoolean("fromWelcome", true)
            ViewUtils.openActivity(this, MainActivity::class.java, bundle, 12)
        }
        finish()
    }
}
