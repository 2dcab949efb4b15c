package com.cylazo.task

import android.os.Bundle
import app.binding2.CardListLimitedBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.talk.ActivityBindingInitializer
import theme.CardThemeHolder
import widget.LoadMoreWrapper
import adapters.AdapterFactory
import app.binding2.CardListItemLimitedBinding

/**
 * Limited-card version of the card list: same paging, with no filter or grid sizing.
 */
class CardListLimitedActivity : CylaZoBaseActivity() {

    companion object {
        const val FLAG: Int = 0
    }

    val binding by lazy(ActivityBindingInitializer<CardListLimitedBinding>(this, 7))
    val adapter = AdapterFactory.createAdapter(CardListItemLimitedBinding::inflate, LimitedCardListBinder(this, 0))
    lateinit var loadMoreWrapper: LoadMoreWrapper
    var page = 1
    val typeId by lazy(TypeIdInitializer(this, 1))
    var refreshing = false
    var loading = false
    override fun initView(savedInstanceState: Bundle?) {
        CardThemeHolder.setTheme(null)
        binding.topBarLayout.back.setOnClickListener { finish() }
        loadMoreWrapper = LoadMoreWrapper.with(adapter)
        binding.recyclerView.adapter = adapter
        loadMoreWrapper.getConfig().setLoadMoreEnabled(true)
        loadMoreWrapper.getConfig().setListener {
            // Moves to the next page first, so loadData fetches the page after the one already
            // shown.
            page++
            loadData()
        }
        loadMoreWrapper.attachTo(binding.recyclerView)
        showLoadingDialog()
        binding.listRefreshLayout.setOnRefreshListener {
            // Refresh resets paging to the first page before reloading.
            page = 1
            loadData()
        }
        loadData()
    }

    fun loadData() {
        // The page is read when the call is made, so both listeners must update page before
        // calling loadData.
        ApiClient.limitedCardCollectDetail(page, typeId, PageCallBack(this, 3))
    }
}
