/*
 * Applies the same paging scheme to CollectSearchActivity: pull-to-refresh reloads from page 1,
 * and load-more fetches page + 1 through loadData. Both are gated by the activity's isLoading and
 * hasMore fields.
 */
package com.cylazo.me;

import widget.LoadMoreListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import widget.RefreshLayout;

public final class CollectSearchRefreshListener implements LoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public final CollectSearchActivity activity;

    public CollectSearchRefreshListener(CollectSearchActivity collectSearchActivity) {
        this.activity = collectSearchActivity;
    }

    @Override
    public void onRefresh() {
        // Refreshing is refused while a load is in flight, and the spinner is turned off at once.
        if (this.activity.isLoading) {
            this.activity.getBinding().listRefreshLayout.setRefreshing(false);
            return;
        }
        CollectSearchActivity collectSearchActivity = this.activity;
        collectSearchActivity.hasMore = false;
        collectSearchActivity.page = 1;
        collectSearchActivity.loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        CollectSearchActivity collectSearchActivity = this.activity;
        // For example, with hasMore true and page 4, page becomes 5 before loading.
        if (collectSearchActivity.hasMore && !collectSearchActivity.isLoading) {
            collectSearchActivity.page = collectSearchActivity.page + 1;
            collectSearchActivity.loadData();
        }
    }
}
