/*
 * Drives paging for ChaoSearchActivity from load-more and pull-to-refresh gestures by editing the
 * activity's page, hasMore and isLoading fields and then calling its loadData.
 */
package com.cylazo.sparring;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public final class SearchLoadListener implements OnRefreshListener, OnLoadMoreListener {
    public final ChaoSearchActivity activity;

    public SearchLoadListener(ChaoSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ChaoSearchActivity activity = this.activity;
        // Load-more is skipped when no further page is expected or a load is already running.
        if (activity.hasMore && !activity.isLoading) {
            activity.page++;
            activity.loadData();
        }
    }

    @Override
    public void onRefresh() {
        ChaoSearchActivity activity = this.activity;
        // Refresh rewinds to page 1 and clears hasMore, so load-more stays blocked until hasMore
        // is set true again.
        activity.hasMore = false;
        activity.page = 1;
        activity.loadData();
    }
}
