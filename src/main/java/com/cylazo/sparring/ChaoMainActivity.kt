/*
 * Builds the AI chat home from two independent requests: /v2/ai/session/welcome fills the list
 * header, and /v2/ai/session/index brings pages of 20 sessions. page, hasMore and isLoading are
 * shared with ChaoMainLoadListener, which handles pull-to-refresh. The refresh event resets paging
 * and reloads from page 1.
 */
package com.cylazo.sparring

import android.os.Bundle
import app.binding2.ChaoMainBinding
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.event.RefreshAiSessionEvent
import com.cylazo.me.ActivityBindingInflater
import com.cylazo.model.ChaoMainModel
import com.cylazo.model.ChatMainListModel
import com.cylazo.sparring.adapter.ChaoMainAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** Chao, the AI chat home: its greeting and the user's chat sessions. */
open class ChaoMainActivity : CylaZoBaseActivity() {
    private val bindingLazy = lazy(ActivityBindingInflater(this, -1))
    /**
     * The lazy's value is cast on each access; the binding is created the first time it is read.
     */
    val binding get() = bindingLazy.value as ChaoMainBinding

    @JvmField var page = 1
    /** Whether the last page read said another one follows. */
    @JvmField var hasMore = false
    @JvmField var isLoading = false
    val adapter = ChaoMainAdapter(true)

    override fun initView(savedInstanceState: Bundle?) {
        binding.backView.setOnClickListener(ChaoMainClickListener(this, 0))
        binding.searchView.setOnClickListener(ChaoMainClickListener(this, 1))
        binding.txView.setOnClickListener(ChaoMainClickListener(this, 2))
        binding.chaoMainRecyclerView.adapter = adapter
        binding.chaoMainRefreshLayout.setOnRefreshListener(ChaoMainLoadListener(this))
        val head = object : HttpCallBack<ChaoMainModel>() {
            override fun success(any: ChaoMainModel) = adapter.setHead(any)
        }
        val params = ApiClient.buildAuthParams(true)
        head.setApi("/v2/ai/session/welcome")
        ApiClient.signParams(params)
        head.setParamsLog(params)
        ApiClient.subscribeObservable(head, ApiClient.getApiInterface().getAiSessionWelcome(params))
        loadData()
    }

    /** Reads a page of sessions; the first page replaces the list, later ones are appended. */
    fun loadData() {
        isLoading = true
        // Captured before the request, so the callback replaces or appends according to the page
        // that was asked for, even if page changes meanwhile.
        val firstPage = page == 1
        val call = object : HttpCallBack<ArrayList<ChatMainListModel>>() {
            override fun success(any: ArrayList<ChatMainListModel>, nextPage: Boolean, total: Int) {
                // hasMore follows the server's nextPage. page is not advanced here, so whoever
                // loads the next page must increment it before calling loadData.
                hasMore = nextPage
                if (firstPage) adapter.replaceItems(any) else adapter.addItems(any)
            }

            // Clears the loading state and stops the pull-to-refresh spinner once the request
            // finishes.
            override fun end() {
                isLoading = false
                binding.chaoMainRefreshLayout.isRefreshing = false
            }
        }
        val params = ApiClient.buildAuthParams(true)
        params["page"] = page.toString()
        params["per-page"] = "20"
        call.setApi("/v2/ai/session/index")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getAiSessions(params))
    }

    /**
     * Delivered on the main thread, so the adapter and views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshAiSessionEvent) {
        hasMore = false
        // Resetting to page 1 makes the reload replace the list instead of appending to it.
        page = 1
        loadData()
    }
}
