/*
 * Shows a paged list of limited cards for one type, using the same paging pattern as the card list
 * but with no filter popup and no column change for pads. initView wires the load-more wrapper and
 * the refresh layout, shows the loading dialog and fires the first request. loadData reads page
 * and typeId into a signed request to the limited-detail endpoint, and a PageCallBack built around
 * this activity handles the reply.
 */
package com.cylazo.task

import android.os.Bundle
import app.binding2.CardListLimitedBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.talk.ActivityBindingInitializer
import widget.LoadMoreWrapper
import app.adapter.CallbackBindingAdapter
import app.binding2.CardListItemLimitedBinding

class CardListLimitedActivity : CylaZoBaseActivity() {

    companion object {
        const val FLAG: Int = 0
        const val DEFAULT_INDEX: Int = 0
    }

    val binding by lazy { ActivityBindingInitializer(this, 7).invoke() as CardListLimitedBinding }
    private val binder = LimitedCardListBinder(this, 0)
    val adapter = CallbackBindingAdapter(CardListItemLimitedBinding::inflate) { b, item, position -> binder(b, item, position) }
    lateinit var loadMoreWrapper: LoadMoreWrapper
    @JvmField
    var page = 1
    /**
     * Read once through TaskLazyProvider on the first loadData call and reused for every page.
     */
    val typeId by lazy(TaskLazyProvider(this, 1))
    var refreshing = false
    @JvmField
    var loading = false
    @JvmField
    var requesting = false
    override fun initView(savedInstanceState: Bundle?) {
        CardThemeHolder.preload()
        binding.topBarLayout.back.setOnClickListener { finish() }
        loadMoreWrapper = LoadMoreWrapper.with(adapter)
        binding.recyclerView.adapter = adapter
        loadMoreWrapper.setLoadMoreEnabled(true)
        loadMoreWrapper.setLoadMoreListener {
            // Skips the callback while requesting is true; otherwise it marks a request as running
            // and moves to the next page before loading.
            if (requesting) return@setLoadMoreListener
            requesting = true
            page++
            loadData()
        }
        loadMoreWrapper.attachTo(binding.recyclerView)
        showLoadingDialog()
        binding.listRefreshLayout.setOnRefreshListener {
            // Refresh restarts at page 1 without checking requesting.
            page = 1
            loadData()
        }
        loadData()
    }

    fun loadData() {
        val callBack = PageCallBack(this, 3)
        val params = ApiClient.buildAuthParams(true)
        params["page"] = page.toString()
        params["type_id"] = typeId.toString()
        callBack.setApi("/v1/card/collect/limited-detail")
        // Parameters are added before signing; any new one goes above this call.
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getCardLimitedDetail(params))
    }
}
