/*
 * Opens the certificates screen and makes one signed request for the user's level-test
 * certificates as soon as the view is built, leaving the display to the tagged callback.
 */
package com.cylazo.me

import android.os.Bundle
import app.binding2.CertificatesBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.pinyin.ActivityBindingInflater
import com.cylazo.main.fragment.TaggedCallBack

/** The level certificates of the user ("isMy"); TaggedCallBack 3 shows them. */
class CertificatesActivity : CylaZoBaseActivity() {

    /**
     * Held as the Lazy object rather than delegated to it, so every use has to read binding.value.
     */
    val binding = lazy { ActivityBindingInflater(this, 25).invoke() as CertificatesBinding }

    override fun initView(savedInstanceState: Bundle?) {
        binding.value.topBarLayout.back.setOnClickListener { finish() }
        val callBack = TaggedCallBack(this, 3)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v1/leveltest/certs")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getLevelTestCerts(params))
    }
}
