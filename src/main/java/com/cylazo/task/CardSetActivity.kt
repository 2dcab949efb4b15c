/*
 * Opens the card set screen only for a logged-in user, and otherwise forwards to the login screen
 * and closes. When logged in, it sets the title and back button and makes one signed request to
 * the card collect index endpoint. A PageCallBack built around this activity receives that result.
 */
package com.cylazo.task

import android.content.Intent
import android.os.Bundle
import app.binding2.ActivityCardSetBinding
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.me.LoginStartActivity
import com.cylazo.talk.ActivityBindingInitializer
import com.cylazo.util.AppSettings as AppPrefs

class CardSetActivity : CylaZoBaseActivity() {

    companion object {
        const val FLAG: Int = 0
    }

    val binding by lazy { ActivityBindingInitializer(this, 8).invoke() as ActivityCardSetBinding }

    override fun initView(savedInstanceState: Bundle?) {
        if (!AppPrefs.isLoggedIn()) {
            val intent = Intent(this, LoginStartActivity::class.java).apply {
                // Copies the incoming intent's data URI so the login screen receives the same link
                // this screen was opened with.
                data = getIntent().data
            }
            startActivity(intent)
            finish()
            // Returning here keeps the binding and the request from running after finish.
            return
        }
        binding.topBarLayout.topTitle.text = getString(R.string.card_set)
        binding.topBarLayout.back.setOnClickListener { finish() }
        val callBack = PageCallBack(this, 0)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v1/card/collect/index")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getCardCollectIndex(params))
    }
}
