/*
 * Lists collected items, narrowed by a type and a level, page by page. initView wires the buttons
 * to CollectMainClickListener indices, gives the list and the refresh layout a
 * CollectMainRefreshListener, and asks for the filter options first. Changing the type or
 * reloading resets page to 1 and hasMore to false before loadData, which skips while isLoading is
 * set. The companion helpers keep the adapter's selection mode and the review button in step with
 * selectMode and the chosen items.
 */
package com.cylazo.me

import android.os.Bundle
import app.binding2.AdapterFilterLevelBinding
import app.binding2.CollectMainBinding
import app.binding2.CollectTypeBinding
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.course.pinyin.ActivityBindingInflater
import com.cylazo.model.CollectFilterItem
import com.jalvemex.library.binding.SimplePositionAdapter
import ui.ViewUtils
import widget.LoadMoreWrapper

/**
 * The user's collected words and grammar, filtered by type and level (CollectMainCallback 1 from
 * /v1/user/collect/filter), paged (CollectMainCallback 0 from /v1/user/collect/index), with a
 * selection mode to review the chosen items (CollectMainClickListener).
 */
class CollectMainActivity : CollectBaseActivity() {

    companion object {
        /** The list was reloaded in selection mode: the items show their boxes again. */
        @JvmStatic
        fun refreshSelectMode(activity: CollectMainActivity) {
            activity.adapter.selectMode = activity.selectMode
            activity.adapter.notifyDataSetChanged()
            updateSelectState(activity)
        }

        /** An item was uncollected: the list is read again from the first page. */
        @JvmStatic
        fun refreshCollectState(activity: CollectMainActivity) {
            // If a load is still running, loadData returns at once and this reload does not
            // happen.
            activity.hasMore = false
            activity.page = 1
            activity.loadData()
        }

        /** The review button counts the chosen items and is enabled (tag 2) within the limits. */
        @JvmStatic
        fun updateSelectState(activity: CollectMainActivity) {
            val count = activity.adapter.selectedItems.size
            // Any collectType other than "word" uses the grammar limits.
            val min = if (activity.collectType == "word") activity.wordMin else activity.grammarMin
            val max = if (activity.collectType == "word") activity.wordMax else activity.grammarMax
            activity.binding.aiReviewView.text = String.format(activity.getString(R.string.begin_Review), count)
            // Both ends are inclusive: with limits 1 and 50, 0 or 51 chosen items give tag 0 and
            // alpha 0.4, while 1 to 50 give tag 2 and full opacity.
            activity.binding.aiReviewView.tag = if (count in min..max) 2 else 0
            activity.binding.aiReviewView.alpha = if (count in min..max) 1f else 0.4f
        }
    }

    val binding: CollectMainBinding by lazy { ActivityBindingInflater(this, 29).invoke() as CollectMainBinding }
    fun binding() = binding

    var selectedType = ""
    var selectedLevel = ""
    /**
     * These review limits start at 1 and 50, and updateSelectState reads them.
     */
    var wordMin = 1
    var wordMax = 50
    var grammarMin = 1
    var grammarMax = 50
    val typeAdapter = SimplePositionAdapter<CollectFilterItem, CollectTypeBinding>(CollectTypeBinding::inflate, CollectFilterItemBinder(this, 0))
    val levelAdapter = SimplePositionAdapter<CollectFilterItem, AdapterFilterLevelBinding>(AdapterFilterLevelBinding::inflate, CollectFilterItemBinder(this, 1))

    /**
     * The no-argument initView is left empty; the screen is built in initView(Bundle?).
     */
    override fun initView() {}

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.topBarLayout.iconRight.setOnClickListener(CollectMainClickListener(this, 0))
        binding.cancelBtnView.setOnClickListener(CollectMainClickListener(this, 1))
        binding.levelSelectLayout.setOnClickListener(CollectMainClickListener(this, 2))
        binding.aiReviewView.setOnClickListener(CollectMainClickListener(this, 4))
        binding.selectWordView.setOnClickListener(CollectMainClickListener(this, 5))
        binding.typeRecyclerView.adapter = typeAdapter
        binding.levelSelectRecyclerView.adapter = levelAdapter
        binding.recyclerView.adapter = adapter
        loadMoreWrapper = LoadMoreWrapper.with(adapter)
        loadMoreWrapper.loadMoreAdapter.listener = CollectMainRefreshListener(this)
        loadMoreWrapper.attachTo(binding.recyclerView)
        binding.listRefreshLayout.setOnRefreshListener(CollectMainRefreshListener(this))
        val callBack = CollectMainCallback(this, 1)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v1/user/collect/filter")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getCollectFilter(params))
    }

    /** Shows the items of one type from the first page. */
    fun selectType(item: CollectFilterItem) {
        // A null type becomes empty, and that empty value is what is then sent as the type
        // parameter.
        selectedType = item.type ?: ""
        // collectType is set too, because updateSelectState picks its limits from it.
        collectType = selectedType
        typeAdapter.notifyDataSetChanged()
        hasMore = false
        page = 1
        loadData()
    }

    fun loadData() {
        // A second call during a load is ignored, not queued.
        if (isLoading) return
        isLoading = true
        val callBack = CollectMainCallback(this, 0)
        val params = ApiClient.buildAuthParams(true)
        params["type"] = selectedType
        // The level is sent only when one is chosen, while type and page are always sent.
        if (selectedLevel.isNotEmpty()) params["hsk_level"] = selectedLevel
        params["page"] = page.toString()
        callBack.setApi("/v1/user/collect/index")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getUserCollectIndex(params))
    }

    /** Enters or leaves selection mode (the bottom bar and the item boxes). */
    fun updateSelectMode() {
        if (selectMode) ViewUtils.show(binding.bottomLayout) else ViewUtils.gone(binding.bottomLayout)
        // Leaving selection mode drops the chosen items first, so the recount shows 0 and, with a
        // minimum of 1, the review button is disabled.
        if (!selectMode) adapter.selectedItems.clear()
        refreshSelectMode(this)
    }

    fun refreshList() {
        adapter.notifyDataSetChanged()
    }
}
