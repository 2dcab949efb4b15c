package com.cylazo.talk.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import widget.Callback2
import widget.RefreshLayout

/**
 * The moment list's pull-to-refresh (reloads from the first page) and its load-more footer (asks
 * for the next page unless one is loading).
 */
class MomentRefreshListener(private val fragment: MomentListFragment) : SwipeRefreshLayout.OnRefreshListener, Callback2 {
    override fun onRefresh() {
        fragment.isReloading = false
        fragment.page = 1
        fragment.loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (fragment.isLoading) return
        fragment.page++
        fragment.loadData()
    }
}
