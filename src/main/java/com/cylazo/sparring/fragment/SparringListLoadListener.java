/*
 * Drives paging for SparringListFragment from load-more and refresh gestures by editing the
 * fragment's page, isLoadMore and isLoading fields and then calling its loadData.
 */
package com.cylazo.sparring.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public final class SparringListLoadListener implements OnLoadMoreListener, OnRefreshListener {
    public final SparringListFragment fragment;

    public SparringListLoadListener(SparringListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        SparringListFragment fragment = this.fragment;
        if (fragment.isLoadMore && !fragment.isLoading) {
            // isLoading is set before loadData, so a second load-more that arrives before it is
            // cleared is rejected and the page advances only once; paging stops for good if the
            // flag is never cleared.
            fragment.isLoading = true;
            fragment.page++;
            fragment.loadData();
        }
    }

    @Override
    public void onRefresh() {
        SparringListFragment fragment = this.fragment;
        // Refresh restarts at page 1 with isLoadMore cleared.
        fragment.isLoadMore = false;
        fragment.page = 1;
        // Refresh does not check isLoading, so it reloads even while a load-more is running.
        fragment.loadData();
    }
}
