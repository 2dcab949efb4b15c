/*
 * Lists the user's Q&A chat sessions page by page. initView wires back, pull-to-refresh and a
 * load-more wrapper around the list adapter, then loadData requests the current page. The paging
 * state (page, hasMore, isLoadMore, isLoading) is public so the refresh listener and
 * ApiCallbackAdapter 4 can reach it.
 */
package com.cylazo.talk

import android.os.Bundle
import app.binding2.QaChatListBinding
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.setting.debug.ApiCallbackAdapter
import com.cylazo.talk.adapter.QaChatListAdapter
import widget.LoadMoreWrapper

/** The user's Q&A chat sessions, paged (QaChatListRefreshListener; ApiCallbackAdapter shows a page). */
class QaChatListActivity : CylaZoBaseActivity() {

    val binding: QaChatListBinding by lazy { QaChatListBinding.inflate(layoutInflater) }

    lateinit var adapter: QaChatListAdapter
    lateinit var loadMoreWrapper: LoadMoreWrapper
    @JvmField
    var page = 1
    @JvmField
    var hasMore = false
    var isLoadMore = false
    var isLoading = false

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        binding.back.setOnClickListener { finish() }
        val refresh = QaChatListRefreshListener(this)
        binding.qaChatListRefreshLayout.setOnRefreshListener { refresh.run() }
        adapter = QaChatListAdapter()
        loadMoreWrapper = LoadMoreWrapper.with(adapter)
        loadMoreWrapper.attachTo(binding.qaChatListRecyclerView)
        loadData()
    }

    /** Asks for page [page] of the Q&A chats (GET /v2/talk/session/index); ApiCallbackAdapter 4 shows it. */
    fun loadData() {
        isLoading = true
        // Any page after the first counts as a load-more: page 1 gives false and page 3 gives
        // true.
        isLoadMore = page > 1
        binding.qaChatListRefreshLayout.isRefreshing = false
        val back: HttpCallBack<*> = ApiCallbackAdapter(this, 4)
        val params = ApiClient.buildAuthParams(true)
        params["page"] = page.toString()
        back.setApi("/v2/talk/session/index")
        // page is added before signing, so signParams sees every parameter.
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getTalkSessionIndex(params))
    }
}
