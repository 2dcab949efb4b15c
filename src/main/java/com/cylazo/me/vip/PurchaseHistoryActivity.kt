/*
 * Lists the user's orders with endless paging. initView attaches the adapter and the load-more
 * wrapper, then loadData sends the first request, and the shared callback handles the answer.
 * page, hasMore and isLoading hold the paging state across calls.
 */
package com.cylazo.me.vip

import android.os.Bundle
import app.binding.ActivityBinder
import app.binding2.PurchaseHistoryBinding2
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.me.vip.adapter.PurchaseHistoryAdapter
import com.cylazo.talk.util.DispatchHttpCallBack
import widget.LoadMoreWrapper

/** The user's orders, paged (/v1/order/index, DispatchHttpCallBack 19). */
class PurchaseHistoryActivity : CylaZoBaseActivity() {

    val bindingLazy: Lazy<Any?> = lazy(ActivityBinder(this, 12))
    val binding: PurchaseHistoryBinding2
        get() = bindingLazy.value as PurchaseHistoryBinding2

    val adapter by lazy { PurchaseHistoryAdapter(this) }
    var loadMoreWrapper: LoadMoreWrapper? = null
    var hasMore = false
    var isLoading = false
    private var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.recyclerView.adapter = adapter
        loadMoreWrapper = LoadMoreWrapper.with(adapter).apply { attachTo(binding.recyclerView) }
        loadData()
    }

    fun loadData() {
        // Only one request runs at a time: while isLoading is true, further calls return at once.
        // This class sets the flag but never clears it.
        if (isLoading) return
        isLoading = true
        val callBack = DispatchHttpCallBack(this, 19)
        val params = ApiClient.buildAuthParams(true)
        // With hasMore true the next page is asked for (page 1 → 2); otherwise paging restarts at
        // 1.
        page = if (hasMore) page + 1 else 1
        params["page"] = page.toString()
        callBack.setApi("/v1/order/index")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getOrders(params))
    }
}
