/*
 * Shows the wallet's diamonds and the diamond packs. Each loadData call sends two independent
 * requests, so either reply may arrive first. The wallet reply goes to DiamondFragmentCallback
 * kind 1 and the pack list to kind 2. The adapter holds kind 0, and the bill, buy and rule views
 * get DiamondFragmentClickListener kinds 0 to 2. A PaySuccessEvent on the main thread sends both
 * requests again.
 */
package com.cylazo.me.fragment

import android.view.View
import app.binding2.DiamondBinding
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.BaseBindingFragment
import com.cylazo.event.PaySuccessEvent
import com.cylazo.me.vip.adapter.DiamondAdapter
import com.cylazo.model.Diamond
import com.cylazo.model.Wallet
import com.google.firebase.crashlytics.internal.concurrency.b
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The diamonds of the wallet and the packs to buy (DiamondFragmentCallback 1-3); the buy button is
 * enabled once a pack is chosen and pays through the hosting pay screen (DiamondFragmentClickListener).
 */
class DiamondFragment : BaseBindingFragment<DiamondBinding>(DiamondBinding::inflate) {

    /**
     * Lazy, so it is first built when initView sets it on the list; its callback kind 0 is kept
     * apart from the reply kinds 1 and 2.
     */
    val adapter by lazy { DiamondAdapter(DiamondFragmentCallback(this, 0)) }
    var selectedDiamond: Diamond? = null
    var pendingDiamond: Diamond? = null

    override fun useEventBus() = true

    override fun initView(view: View) {
        binding!!.recyclerView.adapter = adapter
        binding!!.billView.setOnClickListener(DiamondFragmentClickListener(this, 0))
        binding!!.diamondBuyView.setOnClickListener(DiamondFragmentClickListener(this, 1))
        binding!!.diamondRuleView.setOnClickListener(DiamondFragmentClickListener(this, 2))
        binding!!.diamondRefreshLayout.setOnRefreshListener(b(this, 15))
        loadData()
    }

    fun loadData() {
        // Both requests follow the same order: fresh auth params, the API path, signing, then the
        // same map handed to the log, then subscribing.
        val walletCall = object : HttpCallBack<Wallet>(context) {
            override fun success(any: Wallet) = DiamondFragmentCallback(this@DiamondFragment, 1).invoke(any)
        }
        val walletParams = ApiClient.buildAuthParams(true)
        walletCall.setApi("/v2/talk/user-wallet")
        ApiClient.signParams(walletParams)
        walletCall.setParamsLog(walletParams)
        ApiClient.subscribeObservable(walletCall, ApiClient.getApiInterface().getTalkUserWallet(walletParams))
        val productCall = object : HttpCallBack<ArrayList<Diamond>>(context) {
            override fun success(any: ArrayList<Diamond>) = DiamondFragmentCallback(this@DiamondFragment, 2).invoke(any)
        }
        val productParams = ApiClient.buildAuthParams(true)
        productCall.setApi("/v2/diamond/product")
        ApiClient.signParams(productParams)
        productCall.setParamsLog(productParams)
        ApiClient.subscribeObservable(productCall, ApiClient.getApiInterface().getDiamondProducts(productParams))
    }

    /** A payment went through: the wallet is read again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) {
        // Both the wallet and the pack list are requested again, not only the wallet.
        loadData()
    }
}
