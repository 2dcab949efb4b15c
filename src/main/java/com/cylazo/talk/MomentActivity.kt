/*
 * Sets up the moments home once in initView and fetches its news again on every onResume. initView
 * wires the top bar's clicks and asks TalkMomentHelper for the moment types, which go to
 * MomentViewUpdater kind 1. onResume sends a signed, authenticated user-news request, and its
 * answer reaches MomentViewUpdater kind 0 through ApiCallBack kind 13.
 */
package com.cylazo.talk

import android.os.Bundle
import app.binding2.MomentBinding2
import com.cylazo.api.ApiClient
import com.cylazo.base.BaseAudioActivity
import com.cylazo.main.util.ApiCallBack
import com.cylazo.sparring.ActivityBindingInvoker
import com.cylazo.talk.util.TalkMomentHelper

/**
 * The moments home: a tab per moment type (MomentViewUpdater builds the pager of MomentListFragments),
 * search, the messages with their unread badge and the add button (MomentClickListener).
 */
class MomentActivity : BaseAudioActivity() {

    val binding: MomentBinding2 by lazy { ActivityBindingInvoker(this, 8).invoke() as MomentBinding2 }

    override fun initView(savedInstanceState: Bundle?) {
        binding.momentBackView.setOnClickListener { finish() }
        binding.momentSearchView.setOnClickListener(MomentClickListener(this, 0))
        binding.momentMessageView.setOnClickListener(MomentClickListener(this, 1))
        binding.momentAddView.setOnClickListener(MomentClickListener(this, 2))
        TalkMomentHelper.getMomentTypes(MomentViewUpdater(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, so the user news is requested again every time the screen
        // comes back to the front.
        val callBack = ApiCallBack(MomentViewUpdater(this, 0), 13)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v2/talk/user-news")
        // The params are signed only once they are complete, and the signed map is the one logged
        // and sent.
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getTalkUserNews(params))
    }
}
