package com.cylazo.setting

import android.os.Bundle
import app.binding2.SettingBinding
import app.callback2.NightSwitchListener
import app.callback2.SettingCallback
import app.callback2.SettingItemClickListener
import app.callback2.ViewBindingLoader
import app.dialog.ClickHandler
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.ext.AppUtils
import java.io.File

/**
 * The settings list: share, downloads, study language, night mode, launcher icon, study, message,
 * account, help and about rows, the app language and the cache; the debug row for debug users.
 */
class SettingActivity : CylaZoBaseActivity() {

    val mBinding: SettingBinding by lazy { ViewBindingLoader(this, 5).invoke() as SettingBinding }

    fun getBinding(): SettingBinding = mBinding

    /** The taps on the title that open the debug entry, and the time (ms) they must all fall in. */
    val debugClickCount = 5
    val debugClickWindow = 2000L

    /** The times of the last taps on the title; enough quick taps open the debug entry. */
    var clickTimes = LongArray(debugClickCount)

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.topBarLayout.back.setOnClickListener { finish() }
        listOf(
            mBinding.shareLayout, mBinding.downloadLayout, mBinding.studyLangLayout, mBinding.nightItemLayout,
            mBinding.launcherLayout, mBinding.studyLayout, mBinding.messageLayout, mBinding.accountLayout,
            mBinding.helpLayout, mBinding.aboutLayout
        ).forEachIndexed { index, row -> row.setOnClickListener(SettingItemClickListener(this, index)) }
        val langs = resources.getStringArray(R.array.lang)
        val lang = com.huawei.hms.adapter.PrefsHelper.getString("lang", "") ?: ""
        mBinding.lang.text = langs.firstOrNull { it.startsWith("$lang|") }?.split("|")?.get(1) ?: ""
        mBinding.langLayout.setOnClickListener(ClickHandler(12, langs, this))
        mBinding.studyLang.text = com.huawei.hms.adapter.PrefsHelper.getString("studyLang", "zh") ?: "zh"
        mBinding.nightItemSwitchButton.isChecked = com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        mBinding.nightItemSwitchButton.setOnCheckedChangeListener { _, checked -> NightSwitchListener(this).onCheckedChanged(checked) }
        mBinding.cacheLayout.setOnClickListener(ClickHandler(13, this, cacheDir))
        Thread {
            val size = getFolderSize(cacheDir)
            runOnUiThread { mBinding.cache.text = AppUtils.formatFileSize(size) }
        }.start()
        val back = SettingCallback(this, 4)
        val params = ApiClient.buildAuthParams(true)
        back.setApi("/v1/user/settings")
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getUserSettings(params))
    }

    companion object {
        /** The bytes of every file under [file]. */
        @JvmStatic
        fun getFolderSize(file: File): Long = file.walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }
}
