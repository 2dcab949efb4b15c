/*
 * Intro screen for characters. It shows a loading dialog during setup and requests the intro data
 * each time it resumes. Its back button uses a finish listener, and web alpha mode follows the
 * night setting read when the activity is created.
 */
package com.cylazo.character

import android.os.Bundle
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.util.AppSettings as AppPrefs
import app.binding2.CharacterIntroBinding

class CharacterIntroActivity : CylaZoBaseActivity() {

    val binding by lazy { androidx.compose.runtime.s1_2(this, 24).invoke() as CharacterIntroBinding }
    val nightMode = AppPrefs.nightMode
        ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)

    override fun isWebAlphaActivity(): Boolean {
        return !nightMode
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener(FinishActivityClickListener(this, 0))
        showLoadingDialog()
    }

    /**
     * The request is sent on every resume, so coming back to the screen fetches the intro again.
     */
    override fun onResume() {
        super.onResume()
        val call = CharacterHttpCallback(this, 2)
        val params = ApiClient.buildAuthParams(true)
        call.api = "/discover/hanzi/intro"
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getCharacterIntro(params))
    }
}
