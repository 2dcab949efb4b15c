/*
 * Shows the tags page by page. initView wraps a MomentTagAdapter in a load-more wrapper on the
 * recycler and sends both pull-to-refresh and load-more to one MomentTagListRefreshListener, then
 * loads. loadData marks a load in progress and notes whether it is a later page. It then fetches
 * that page's tags and hands the list and the more flag to ActivityCallback kind 2.
 */
package com.cylazo.talk

import android.os.Bundle
import app.binding2.MomentTagListBinding
import com.cylazo.base.BaseAudioActivity
import com.cylazo.talk.adapter.MomentTagAdapter
import com.cylazo.talk.util.TalkMomentHelper
import widget.LoadMoreWrapper
import com.cylazo.sparring.ActivityBindingInvoker

/** All tags, paged (MomentTagListRefreshListener; ActivityCallback kind 2 shows a page). */
class MomentTagListActivity : BaseAudioActivity() {

    val binding: MomentTagListBinding by lazy { ActivityBindingInvoker(this, 13).invoke() as MomentTagListBinding }

    var tagAdapter: MomentTagAdapter? = null
    lateinit var loadMoreWrapper: LoadMoreWrapper
    @JvmField
    var page = 1
    @JvmField
    var hasMore = false
    var isLoadMore = false
    /** A page is loading: the base's isSwipeBackEnabled, the flag the Java refresh listener reads. */
    var isLoading: Boolean
        get() = isSwipeBackEnabled
        set(value) {
            isSwipeBackEnabled = value
        }

    override fun initView(savedInstanceState: Bundle?) {
        val refresh = MomentTagListRefreshListener(this)
        tagAdapter = MomentTagAdapter(ArrayList(), 2, TalkActionCallback(this, 0))
        // tagAdapter is assigned just above, so the non-null assertion holds here.
        loadMoreWrapper = LoadMoreWrapper.with(tagAdapter!!).apply { loadMoreAdapter.listener = refresh }
        loadMoreWrapper.attachTo(binding.tagsRecyclerView)
        binding.tagsRefreshLayout.setOnRefreshListener { refresh.run() }
        loadData()
    }

    fun loadData() {
        isLoading = true
        // Any page after the first counts as load more: page 1 gives false, page 2 gives true.
        isLoadMore = page > 1
        TalkMomentHelper.getTags(page) { list, more ->
            hasMore = more
            ActivityCallback(this, 2).invoke(list, more)
        }
    }
}
