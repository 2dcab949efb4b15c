/*
 * Lists a book's collected words page by page. initView wires the top-bar select action and the
 * bottom cancel and delete buttons to CollectBarClickListener kinds 0 to 2. It also wraps the
 * adapter in LoadMoreWrapper and hooks up pull-to-refresh, and both paths call loadData. loadData
 * requests /discover/vocabulary/collects for the book in the "vid" extra, and the
 * DispatchHttpCallBack of kind 8 receives each page.
 */
package com.cylazo.vocabulary

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.VocabularyCollectBinding
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.base.BaseAudioActivity
import com.cylazo.talk.ActivityBindingInitializer
import com.cylazo.talk.util.DispatchHttpCallBack
import com.cylazo.vocabulary.adapter.VocabularyCollectListAdapter
import ui.ViewUtils
import widget.LoadMoreWrapper

/**
 * The collected words of a vocabulary book, paged (DispatchHttpCallBack kind 8), with a select
 * mode to delete several at once (CollectBarClickListener, CollectActionHandler).
 */
class VocabularyCollectActivity : BaseAudioActivity() {

    val binding: VocabularyCollectBinding by lazy { ActivityBindingInitializer(this, 15).invoke() as VocabularyCollectBinding }

    /**
     * Word taps go through WordClickHandler kind 0. collectAdapter returns this same object under
     * another name.
     */
    val adapter = VocabularyCollectListAdapter(WordClickHandler(this, 0))
    val collectAdapter: VocabularyCollectListAdapter get() = adapter
    lateinit var loadMoreWrapper: LoadMoreWrapper
    var hasMore = false
    var isLoading = false
    var page = 1

    override fun initView() {
        binding.topBarLayout.topTitle.setText(R.string.word)
        binding.topBarLayout.back.setOnClickListener { finish() }
        ViewUtils.visible(binding.topBarLayout.topRightAction)
        binding.topBarLayout.topRightAction.setText(R.string.select)
        binding.topBarLayout.topRightAction.setOnClickListener(CollectBarClickListener(this, 0))
        binding.bottomCancelView.setOnClickListener(CollectBarClickListener(this, 1))
        binding.bottomDelView.setOnClickListener(CollectBarClickListener(this, 2))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Reaching the end of the list calls loadData(false) for the next page.
        loadMoreWrapper = LoadMoreWrapper.with(adapter).apply { setLoadMoreListener { loadData(false) } }
        loadMoreWrapper.attachTo(binding.recyclerView)
        // Pull-to-refresh reloads from page 1.
        binding.listRefreshLayout.setOnRefreshListener { loadData(true) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Loads the first page when the screen opens.
        loadData(true)
    }

    fun loadData(refresh: Boolean) {
        // A running request blocks a second one, so a refresh during load-more, or the reverse, is
        // dropped rather than queued. isLoading is never cleared in this class.
        if (isLoading) return
        isLoading = true
        if (refresh) {
            page = 1
            // A refresh also resets hasMore.
            hasMore = false
        } else {
            // Load-more advances the page before the request: from page 1 it asks for page 2.
            page += 1
        }
        val params = ApiClient.buildAuthParams()
        // The book id comes from the "vid" extra.
        params["vid"] = ViewUtils.stringExtra(intent, "vid")
        params["page"] = "$page"
        ApiClient.signParams(params)
        val back = DispatchHttpCallBack(this, 8)
        back.setApi("/discover/vocabulary/collects")
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getVocabularyCollects(params))
    }
}
