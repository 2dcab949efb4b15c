/*
 * Sets up the super ranking screen: the back button finishes it, the loading dialog is shown, and
 * a signed /v2/rank/top-users request is sent whose reply goes to TaggedCallBack kind 24.
 */
package com.cylazo.ranking

import android.os.Bundle
import app.binding2.RankingSuperBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.main.fragment.TaggedCallBack
import com.cylazo.me.ActivityBindingInflater

/** The super ranking: the top learners and the learner's own place. */
class RankingSuperActivity : CylaZoBaseActivity() {

    /**
     * ActivityBindingInflater kind 19 returns an untyped binding, which is cast to
     * RankingSuperBinding here; it is built on first use, in initView.
     */
    val binding: RankingSuperBinding by lazy { ActivityBindingInflater(this, 19).invoke() as RankingSuperBinding }

    fun binding(): RankingSuperBinding = binding

    /** The learner's place, 0 when unranked. */
    var mySort = 0

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        // The dialog is shown before the request is sent; nothing in this class dismisses it.
        showLoadingDialog()
        val back = TaggedCallBack(this, 24)
        val params = ApiClient.buildAuthParams(true)
        back.setApi("/v2/rank/top-users")
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getRankTopUsers(params))
    }
}
