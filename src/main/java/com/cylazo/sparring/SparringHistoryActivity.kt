/*
 * Lists the earlier sessions of the scene whose id the intent carries, read from
 * "/v2/ai/scene/sessions" twenty at a time. Pull-to-refresh and reaching the end of the list both
 * go through HistoryLoadListener. page, hasMore and isLoading are public fields, so that listener
 * and the response handler can read and change them. A RefreshSparringEvent starts again from page
 * 1.
 */
package com.cylazo.sparring

import android.os.Bundle
import app.binding2.SparringHistoryBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.event.RefreshSparringEvent
import com.cylazo.sparring.adapter.SparringHistoryAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import widget.LoadMoreWrapper

/** The earlier sessions of one sparring scene ("id"). */
class SparringHistoryActivity : CylaZoBaseActivity() {
    private val bindingLazy = lazy(ActivityBindingInvoker(this, 4))
    fun binding() = bindingLazy.value as SparringHistoryBinding

    /**
     * The page sent with the next request, starting at 1.
     */
    @JvmField var page = 1
    /** Whether the last page read said another one follows. */
    @JvmField var hasMore = false
    /**
     * Set true as each request starts, so a load still under way can be recognised.
     */
    @JvmField var isLoading = false
    val adapter = SparringHistoryAdapter()
    var wrapperAdapter: LoadMoreWrapper? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding().topBarLayout.back.setOnClickListener { finish() }
        binding().sparringHistoryRecyclerView.adapter = adapter
        val loadListener = HistoryLoadListener(this)
        binding().sparringHistoryRefreshLayout.setOnRefreshListener(loadListener)
        wrapperAdapter = LoadMoreWrapper.with(adapter).apply {
            // Reaching the end reuses the refresh listener's onLoadMore with a null argument, so
            // both paths share one loading logic.
            setLoadMoreListener { loadListener.onLoadMore(null) }
            attachTo(binding().sparringHistoryRecyclerView)
        }
        loadData()
    }

    fun loadData() {
        isLoading = true
        val call = SparringCallBack(this, 3)
        val params = ApiClient.buildAuthParams(true)
        params["scene_id"] = intent.getStringExtra("id") ?: ""
        params["page"] = page.toString()
        params["per-page"] = "20"
        call.setApi("/v2/ai/scene/sessions")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getAiSceneSessions(params))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshSparringEvent) {
        // The state is reset before loadData because loadData sends whatever page holds at that
        // moment.
        hasMore = false
        page = 1
        loadData()
    }
}
