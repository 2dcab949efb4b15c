/*
 * Shows the Chao quota with its usage list and the products for buying more. initView wires three
 * click kinds and uses ChaoTXRefreshCallbacks for both swipe refresh and load-more. It asks
 * UserSync for the user with ChaoTxActionHandler kind 1 and shows the loading dialog. Then it
 * sends two requests: the usage page through loadData (ChaoTxInfoCallback 0) and the product list
 * once (kind 1). Only loadData is repeated, and it sends the current page.
 */
package com.cylazo.me.vip

import android.os.Bundle
import app.binding.ActivityBinder
import app.binding.ChaoTXClickListener
import app.binding.ChaoTXRefreshCallbacks
import app.binding.ChaoTxActionHandler
import app.binding.ChaoTxInfoCallback
import app.binding.PayActivityBase
import app.binding2.ActivityChaoTxBinding
import com.cylazo.api.ApiClient
import com.cylazo.event.PaySuccessEvent
import com.cylazo.main.util.UserSync
import com.cylazo.me.vip.adapter.ChaoTxUsageAdapter
import com.cylazo.model.ProductItem
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import widget.LoadMoreWrapper

/**
 * The Chao tutor's quota and what used it (/v2/ai/package/userinfo, ChaoTxInfoCallback 0, paged),
 * and buying more (/v1/product/index, ChaoTxInfoCallback 1; ChaoTXClickListener 1).
 */
class ChaoTXActivity : PayActivityBase() {

    /**
     * Built lazily by ActivityBinder kind 6 and cast to ActivityChaoTxBinding on every access.
     */
    val bindingLazy: Lazy<Any?> = lazy(ActivityBinder(this, 6))
    val binding: ActivityChaoTxBinding
        get() = bindingLazy.value as ActivityChaoTxBinding

    val usageAdapter = ChaoTxUsageAdapter()
    lateinit var loadMoreWrapper: LoadMoreWrapper
    val productList = ArrayList<ProductItem>()
    @JvmField
    var hasMore = false
    /**
     * Public field; loadData sends whatever value it holds, so it must be set before the call, for
     * example 3 sends "3".
     */
    @JvmField
    var page = 1
    var loadMore = false

    override fun initView(savedInstanceState: Bundle?) {
        binding.backBtn.setOnClickListener(ChaoTXClickListener(this, 0))
        binding.buyBtnView.setOnClickListener(ChaoTXClickListener(this, 1))
        binding.iconRight.setOnClickListener(ChaoTXClickListener(this, 2))
        binding.chaoTxRecyclerView.adapter = usageAdapter
        loadMoreWrapper = LoadMoreWrapper.with(usageAdapter)
        loadMoreWrapper.loadMoreAdapter.listener = ChaoTXRefreshCallbacks(this)
        loadMoreWrapper.attachTo(binding.chaoTxRecyclerView)
        binding.swipeRefreshLayout.setOnRefreshListener(ChaoTXRefreshCallbacks(this))
        UserSync.withUser(ChaoTxActionHandler(this, 1))
        // The loading dialog is shown before either request goes out.
        showLoadingDialog()
        loadData()
        // The product list is requested only here, not in loadData, so refreshes and paging do not
        // fetch products again.
        val productCall = ChaoTxInfoCallback(this, 1)
        val params = ApiClient.buildAuthParams(true)
        productCall.setApi("/v1/product/index")
        ApiClient.signParams(params)
        productCall.setParamsLog(params)
        ApiClient.subscribeObservable(productCall, ApiClient.getApiInterface().getProducts(params))
    }

    fun loadData() {
        isSwipeBackEnabled = true
        val callBack = ChaoTxInfoCallback(this, 0)
        val params = ApiClient.buildAuthParams(true)
        params["page"] = page.toString()
        callBack.setApi("/v2/ai/package/userinfo")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getAiPackageUserInfo(params))
    }

    /** More quota was bought: the quota and the state are read again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) {
        // No request is sent here directly; UserSync is only asked again, with handler kind 0.
        UserSync.withUser(ChaoTxActionHandler(this, 0))
    }
}
