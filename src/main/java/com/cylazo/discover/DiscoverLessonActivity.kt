/*
 * Drives the extension lesson screen. initView builds a horizontal category row and a two-column
 * grid wrapped by LoadMoreWrapper, then requests the categories. loadData requests one page of
 * lessons for currentType. page, hasMore and isLoading are public fields that the callbacks and
 * DiscoverRefreshListener can read and change between requests.
 */
package com.cylazo.discover

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.DiscoverLessonBinding2 as ActivityDiscoverLessonBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.pinyin.ActivityBindingInflater
import com.cylazo.discover.adapter.DiscoverLessonGridAdapter
import widget.LoadMoreWrapper

/**
 * The extension lessons by category: the category row (DiscoverLessonCallBack mode 0) and the
 * paged grid of the chosen category's lessons (mode 1), with pull-to-refresh.
 */
class DiscoverLessonActivity : CylaZoBaseActivity() {

    companion object {
        const val INSTANCE: Int = 0
    }

    val binding by lazy { ActivityBindingInflater(this, 7).invoke() as ActivityDiscoverLessonBinding }
    val adapter = DiscoverLessonGridAdapter()
    lateinit var loadMoreWrapper: LoadMoreWrapper
    /**
     * Sent as the "type" parameter exactly as it stands, so it is an empty string until something
     * sets a category.
     */
    var currentType = ""
    /**
     * Starts at 1. loadData sends it as a string but does not advance it itself.
     */
    @JvmField var page = 1
    @JvmField var hasMore = false
    /**
     * loadData sets this to true. Nothing in this class sets it back to false.
     */
    @JvmField var isLoading = false

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.typeRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        val refreshListener = DiscoverRefreshListener(this)
        binding.swipeRefreshLayout.setOnRefreshListener(refreshListener)
        // The grid is given the plain adapter. The wrapper is hooked to the same RecyclerView by
        // attachTo below, after the adapter is set.
        loadMoreWrapper = LoadMoreWrapper.with(adapter)
        binding.recyclerView.adapter = adapter
        loadMoreWrapper.setLoadMoreEnabled(true)
        // Reaching the end of the grid goes through the same DiscoverRefreshListener as a swipe
        // refresh, entered via onLoadMore with a null argument.
        loadMoreWrapper.setLoadMoreListener { refreshListener.onLoadMore(null) }
        loadMoreWrapper.attachTo(binding.recyclerView)
        // Posted so that DiscoverLayoutTask kind 1 runs after the grid's first layout pass.
        binding.recyclerView.post(DiscoverLayoutTask(this, 1))
        showLoadingDialog()
        val callBack = DiscoverLessonCallBack(this, 0)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/discover/v2/extension/categories")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getDiscoverExtensionCategories(params))
    }

    /** Requests page [page] of the current category's lessons. */
    fun loadData() {
        isLoading = true
        val callBack = DiscoverLessonCallBack(this, 1)
        val params = ApiClient.buildAuthParams(true)
        params["type"] = currentType
        params["page"] = page.toString()
        callBack.setApi("/discover/v2/extension/index")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getDiscoverExtensionIndex(params))
    }
}
