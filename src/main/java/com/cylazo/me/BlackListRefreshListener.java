/*
 * Connects pull-to-refresh and load-more on BlackListActivity's list to its paging state. Both
 * handlers read and write the activity's isLoading, hasMore and page fields, then call loadData.
 */
package com.cylazo.me;

import widget.LoadMoreListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import widget.RefreshLayout;

public final class BlackListRefreshListener implements LoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public final BlackListActivity activity;

    public BlackListRefreshListener(BlackListActivity blackListActivity) {
        this.activity = blackListActivity;
    }

    @Override
    public void onRefresh() {
        // A refresh during a load only stops the spinner, so this handler never starts a second
        // load on top of a running one.
        if (this.activity.isLoading) {
            this.activity.getBinding().listRefreshLayout.setRefreshing(false);
            return;
        }
        BlackListActivity blackListActivity = this.activity;
        blackListActivity.hasMore = false;
        blackListActivity.page = 1;
        blackListActivity.loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        BlackListActivity blackListActivity = this.activity;
        // Load-more advances one page, for example from 2 to 3, only when more data exists and
        // nothing is loading.
        if (blackListActivity.hasMore && !blackListActivity.isLoading) {
            blackListActivity.page = blackListActivity.page + 1;
            blackListActivity.loadData();
        }
    }
}
