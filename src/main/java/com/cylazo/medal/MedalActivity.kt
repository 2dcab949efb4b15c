/*
 * Shows a user's medals. Creation logs an analytics event, wires the back button, hides the top
 * background when the night switch is on, attaches the medal adapter and starts the first load
 * behind a loading dialog. Pull-to-refresh calls the same load, which sends the intent's tid to
 * the user-medals endpoint.
 */
package com.cylazo.medal

import android.os.Bundle
import androidx.datastore.preferences.AnalyticsTracker
import app.binding2.MedalBinding
import com.jalvemex.library.base.BaseActivity
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.medal.adapter.MedalAdapter
import com.cylazo.talk.util.DispatchHttpCallBack
import com.cylazo.util.AppSettings as AppPrefs
import app.medal.ui.MedalLoadCallback
import ui.ViewUtils

class MedalActivity : CylaZoBaseActivity() {

    val binding: MedalBinding by lazy { app.binding.ActivityBinder(this, 22).invoke() as MedalBinding }
    var tid = ""
    val medalAdapter = MedalAdapter(MedalLoadCallback(this, 0))

    override fun isWebAlphaActivity(): Boolean {
        // cached value first, otherwise read from preferences
        val nightSwitch = AppPrefs.nightSwitch
            ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        return !nightSwitch
    }

    override fun initView(savedInstanceState: Bundle?) {
        AnalyticsTracker.logEvent(this, "medal")
        bindCloseOnClick(binding.topBarLayout.back)
        val nightSwitch = AppPrefs.nightSwitch
            ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        ViewUtils.setVisible(binding.medalTopBgView, !nightSwitch)
        tid = ViewUtils.stringExtra(intent, "tid")
        binding.medalRecyclerView.adapter = medalAdapter
        binding.medalRefreshLayout.setOnRefreshListener{ loadUserMedals() }
        showLoadingDialog()
        loadUserMedals()
    }

    fun loadUserMedals() {
        // While the flag is true the call returns at once, so a refresh during a pending request
        // sends nothing; the flag is set before the request goes out.
        if(isSwipeBackEnabled) return
        isSwipeBackEnabled = true
        val targetId = ViewUtils.stringExtra(intent, "tid")
        val back: HttpCallBack<*> = DispatchHttpCallBack(MedalLoadCallback(this, 1), 26)
        val map = ApiClient.buildAuthParams(true)
        map["tid"] = targetId
        back.setApi("/v2/talk/user-medals")
        // Runs after tid is put in, so the map given to signParams already holds it.
        ApiClient.signParams(map)
        back.setParamsLog(map)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().talkUserMedals(map))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
