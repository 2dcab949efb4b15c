/*
 * Drives paging for CollectMainActivity's list: refresh restarts from page 1 and load-more
 * requests the next page. Both go through the activity's loadData and its shared isLoading,
 * hasMore and page fields.
 */
package com.cylazo.me;

import widget.LoadMoreListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import widget.RefreshLayout;

public final class CollectMainRefreshListener implements LoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public final CollectMainActivity activity;

    public CollectMainRefreshListener(CollectMainActivity collectMainActivity) {
        this.activity = collectMainActivity;
    }

    @Override
    public void onRefresh() {
        // While a load is running, the refresh indicator is switched off and the request is
        // dropped.
        if (this.activity.isLoading) {
            this.activity.getBinding().listRefreshLayout.setRefreshing(false);
            return;
        }
        CollectMainActivity collectMainActivity = this.activity;
        // hasMore is cleared and page is reset to 1 before loadData runs.
        collectMainActivity.hasMore = false;
        collectMainActivity.page = 1;
        collectMainActivity.loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        CollectMainActivity collectMainActivity = this.activity;
        if (collectMainActivity.hasMore && !collectMainActivity.isLoading) {
            collectMainActivity.page = collectMainActivity.page + 1;
            collectMainActivity.loadData();
        }
    }
}
