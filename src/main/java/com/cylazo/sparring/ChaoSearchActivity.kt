/*
 * Searches the AI chat sessions with the same paged /v2/ai/session/index request as the chat home,
 * plus a keyword parameter. Text changes report through TextChangeWatcher code 9, and back and
 * clear go through SearchClickListener. Pull-to-refresh and the LoadMoreWrapper's load-more both
 * end in SearchLoadListener, which shares page, hasMore and isLoading with this class. Answers go
 * to SparringCallBack code 1.
 */
package com.cylazo.sparring

import android.os.Bundle
import app.binding2.ActivityChaoSearchBinding
import com.cylazo.ai.TextChangeWatcher
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.sparring.adapter.SparringChatMainAdapter
import widget.LoadMoreWrapper

/** Searches the user's AI chat sessions by keyword. */
class ChaoSearchActivity : CylaZoBaseActivity() {
    private val bindingLazy = lazy(ActivityBindingInvoker(this, 0))
    /**
     * The getter is renamed for the JVM so it does not clash with the getBinding method below,
     * which returns the same binding.
     */
    @get:JvmName("bindingValue")
    val binding get() = bindingLazy.value as ActivityChaoSearchBinding
    fun binding() = binding
    fun getBinding() = binding

    var keyword = ""
    @JvmField var page = 1
    /** Whether the last page read said another one follows. */
    @JvmField var hasMore = false
    @JvmField var isLoading = false
    @JvmField val adapter = SparringChatMainAdapter()
    var wrapperAdapter: LoadMoreWrapper? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.backView.setOnClickListener(SearchClickListener(this, 0))
        binding.chaoSearchClearView.setOnClickListener(SearchClickListener(this, 1))
        binding.chaoSearchEditText.addTextChangedListener(TextChangeWatcher(this, 9))
        // The plain adapter is set first; attachTo is then given the same RecyclerView.
        binding.chaoSearchRecyclerView.adapter = adapter
        val loadListener = SearchLoadListener(this)
        binding.chaoSearchRefreshLayout.setOnRefreshListener(loadListener)
        wrapperAdapter = LoadMoreWrapper.with(adapter).apply {
            // Load-more calls the refresh listener's onLoadMore with a null argument, so both
            // gestures share one paging path.
            setLoadMoreListener { loadListener.onLoadMore(null) }
            attachTo(binding.chaoSearchRecyclerView)
        }
    }

    /** A new keyword reads its first page. */
    fun search() {
        hasMore = false
        page = 1
        loadData()
    }

    fun loadData() {
        // Nothing in this class clears isLoading after it is set here.
        isLoading = true
        val call = SparringCallBack(this, 1)
        val params = ApiClient.buildAuthParams(true)
        // The current keyword is sent as it is, even when empty.
        params["keyword"] = keyword
        params["page"] = page.toString()
        params["per-page"] = "20"
        call.setApi("/v2/ai/session/index")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getAiSessions(params))
    }
}
