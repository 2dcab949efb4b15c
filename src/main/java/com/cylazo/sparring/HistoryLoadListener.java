/*
 * Drives paging for SparringHistoryActivity from load-more and pull-to-refresh gestures by editing
 * the activity's page, hasMore and isLoading fields and then calling its loadData.
 */
package com.cylazo.sparring;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public final class HistoryLoadListener implements OnRefreshListener, OnLoadMoreListener {
    public final SparringHistoryActivity activity;

    public HistoryLoadListener(SparringHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        SparringHistoryActivity activity = this.activity;
        // Load-more only advances while another page is expected and no load is running, so a page
        // is never requested twice in a row.
        if (activity.hasMore && !activity.isLoading) {
            activity.page++;
            activity.loadData();
        }
    }

    @Override
    public void onRefresh() {
        SparringHistoryActivity activity = this.activity;
        // Refresh restarts at page 1 with hasMore cleared, which blocks load-more until hasMore is
        // set true again.
        activity.hasMore = false;
        activity.page = 1;
        activity.loadData();
    }
}
