/*
 * Searches the collected items for the text in the edit field, page by page. Pressing the
 * keyboard's search action resets page to 1 and hasMore to false and starts loadData. The refresh
 * layout and the load-more footer each get a CollectSearchRefreshListener. loadData sends nothing
 * while the field is empty or a load is running.
 */
package com.cylazo.me

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import app.binding2.ActivityCollectSearchBinding
import com.cylazo.api.ApiClient
import com.cylazo.main.fragment.TaggedCallBack
import ui.ViewUtils
import widget.LoadMoreWrapper

/**
 * Searches the collected words and grammar (/v1/user/collect/search, TaggedCallBack 6), paged
 * (CollectSearchRefreshListener).
 */
class CollectSearchActivity : CollectBaseActivity() {

    val binding: ActivityCollectSearchBinding by lazy { ActivityBindingInflater(this, 0).invoke() as ActivityCollectSearchBinding }
    fun binding() = binding

    override fun initView() {}

    override fun initView(savedInstanceState: Bundle?) {
        binding.clearView.setOnClickListener(CollectSearchClickListener(this, 0))
        binding.closeView.setOnClickListener(CollectSearchClickListener(this, 1))
        binding.recyclerView.adapter = adapter
        loadMoreWrapper = LoadMoreWrapper.with(adapter)
        loadMoreWrapper.loadMoreAdapter.listener = CollectSearchRefreshListener(this)
        loadMoreWrapper.attachTo(binding.recyclerView)
        binding.listRefreshLayout.setOnRefreshListener(CollectSearchRefreshListener(this))
        binding.editTextView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hasMore = false
                page = 1
                loadData()
            }
            // Returning false lets the field's default handling of the action go on, whether or
            // not a search started.
            false
        }
    }

    fun loadData() {
        val keyword = ViewUtils.getTextString(binding.editTextView)
        // An empty keyword stops here before isLoading is set, so no load is marked as running.
        if (keyword.isEmpty() || isLoading) return
        isLoading = true
        val callBack = TaggedCallBack(this, 6)
        val params = ApiClient.buildAuthParams(true)
        params["keyword"] = keyword
        params["page"] = page.toString()
        callBack.setApi("/v1/user/collect/search")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().searchCollects(params))
    }
}
