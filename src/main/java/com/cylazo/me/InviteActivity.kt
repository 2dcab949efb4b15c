/*
 * Shows the invite screen: one signed request for the invite summary goes out as soon as the view
 * is built, and the tagged callback fills the page.
 */
package com.cylazo.me

import android.os.Bundle
import app.binding2.InviteBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.template.ActionClickListener
import com.cylazo.main.fragment.TaggedCallBack

/**
 * Friends invited and the VIP days earned (/v2/invite/index, TaggedCallBack 7); "invite now" opens
 * the share card (ActionClickListener 9).
 */
class InviteActivity : CylaZoBaseActivity() {

    val binding: InviteBinding by lazy { ActivityBindingInflater(this, 2).invoke() as InviteBinding }
    fun binding() = binding

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.inviteNow.setOnClickListener(ActionClickListener(this, 9))
        // Unlike the paged screens, nothing is added to the auth parameters before signing.
        val callBack = TaggedCallBack(this, 7)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v2/invite/index")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getInviteIndex(params))
    }
}
