/*
 * Shows the study options and keeps the ranking switch in step with the user's app config.
 * updateViews sets the playback switch from preferences, then passes the config to
 * RankingSwitchCallback code 0; handleSettingClick passes it to code 1. withConfig takes the
 * config from LauncherIconUtil's cached copy or from a fresh /v1/user/app-config request.
 * updateShowRanking posts the new value to /v2/my/update, writes it into the cached config on
 * success and redraws the views when the request ends.
 */
package com.cylazo.setting

import android.os.Bundle
import app.binding2.StudySettingBinding
import app.callback2.RankingSwitchCallback
import app.callback2.StudySettingClickListener
import app.callback2.ViewBindingLoader
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.main.util.ApiCallBack
import com.cylazo.main.util.LauncherIconUtil
import com.cylazo.model.User

/**
 * Study options: the lesson options, the font, whether one's own recording plays back, and
 * whether the learner appears in the ranking (switch on means hidden).
 */
class StudySettingActivity : CylaZoBaseActivity() {

    val mBinding: StudySettingBinding by lazy { ViewBindingLoader(this, 7).invoke() as StudySettingBinding }

    fun binding(): StudySettingBinding = mBinding

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.topBarLayout.back.setOnClickListener { finish() }
        mBinding.rankingLayout.setOnClickListener(StudySettingClickListener(this, 0))
        mBinding.rankingSwitchButtonView.setOnClickListener(StudySettingClickListener(this, 1))
        mBinding.fontLayout.setOnClickListener(StudySettingClickListener(this, 2))
        mBinding.playMyAudioItemLayout.setOnClickListener(StudySettingClickListener(this, 3))
        // The playback choice is stored on every change with no server call; when unset,
        // updateViews reads it as true.
        mBinding.playMyAudioSwitchButton.setOnCheckedChangeListener { _, checked ->
            com.huawei.hms.adapter.PrefsHelper.putBoolean(0, "CylaZo", "playMyAudio", checked)
        }
        updateViews()
    }

    /** The switches from the stored choice and the app config (fetched when none is cached). */
    fun updateViews() {
        mBinding.playMyAudioSwitchButton.isChecked = com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "playMyAudio", true)
        withConfig(RankingSwitchCallback(this, 0))
    }

    /** The ranking row: hiding asks first, showing again applies at once. */
    fun handleSettingClick() = withConfig(RankingSwitchCallback(this, 1))

    private fun withConfig(back: RankingSwitchCallback) {
        val config = LauncherIconUtil.config
        // The cached config is used only when it exists and configReady is false. Otherwise the
        // config is requested, and the callback runs later with the network answer.
        if (config != null && !LauncherIconUtil.configReady) {
            back.invoke(config)
            return
        }
        // A response that is not a UserAppConfig reaches the callback as null.
        val call = ApiCallBack({ back.invoke(it as? com.cylazo.model.UserAppConfig) }, 0)
        val params = ApiClient.buildAuthParams(true)
        call.setApi("/v1/user/app-config")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getUserAppConfig(params))
    }

    /** "1" shows the learner in the ranking, "0" hides them. */
    fun updateShowRanking(value: String) {
        showLoadingDialog()
        val params = ApiClient.buildAuthParams(true)
        params["show_ranking"] = value
        val back = object : HttpCallBack<User>(this) {
            override fun success(any: User) {
                // The cached config, if there is one, takes the new value, so a later withConfig
                // served from the cache sees it without another request.
                LauncherIconUtil.config?.show_ranking = value
            }

            // The switches are redrawn from the config after the request ends; if success did not
            // run, the cached value is unchanged.
            override fun end() {
                dismissLoadingDialog()
                updateViews()
            }
        }
        back.setApi("/v2/my/update")
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().updateMyProfile(params))
    }
}
