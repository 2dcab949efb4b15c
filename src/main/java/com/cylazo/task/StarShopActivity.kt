package com.cylazo.task

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.StarShopBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.talk.ActivityBindingInitializer

/**
 * Stardust shop: the stardust balance and the cards and draw tickets it buys, by section
 * (StarShopHttpCallBack kind 0). A draw ticket bought here shows the card layout with a button to
 * draw at once; a card bought on the card screen reloads the shop when the user comes back.
 */
class StarShopActivity : CylaZoBaseActivity() {

    val binding by lazy { ActivityBindingInitializer(this, 10).invoke() as StarShopBinding }
    var needRefresh = false

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener(StarShopClickListener(this, 0))
        binding.topBarLayout.rightIcon.setOnClickListener(StarShopClickListener(this, 1))
        binding.clickCloseView.setOnClickListener(StarShopClickListener(this, 2))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        loadData()
    }

    fun loadData() {
        val callBack = StarShopHttpCallBack(this, 0)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v1/card/stardust/index")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getCardStardustIndex(params))
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            needRefresh = false
            loadData()
        }
    }
}
