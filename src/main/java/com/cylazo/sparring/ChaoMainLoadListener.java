/*
 * Drives paging for ChaoMainActivity from load-more and pull-to-refresh gestures by editing the
 * activity's page, hasMore and isLoading fields and then calling its loadData.
 */
package com.cylazo.sparring;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public final class ChaoMainLoadListener implements OnRefreshListener, OnLoadMoreListener {
    public final ChaoMainActivity activity;

    public ChaoMainLoadListener(ChaoMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ChaoMainActivity activity = this.activity;
        // Load-more is ignored when no further page is expected or a load is already running, so a
        // repeated gesture does not skip a page.
        if (activity.hasMore && !activity.isLoading) {
            activity.page++;
            activity.loadData();
        }
    }

    @Override
    public void onRefresh() {
        ChaoMainActivity activity = this.activity;
        // Refresh rewinds to page 1, so after paging to 4 a refresh reloads page 1, and load-more
        // stays blocked until hasMore is set true again.
        activity.hasMore = false;
        activity.page = 1;
        activity.loadData();
    }
}
