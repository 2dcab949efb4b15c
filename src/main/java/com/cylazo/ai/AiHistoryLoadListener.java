package com.cylazo.ai;

/**
 * Handles both paging and pull-to-refresh for the history list, sharing the page, isLoadMore and
 * isRequesting state on the activity.
 */
public final class AiHistoryLoadListener implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    public final AiHistoryActivity activity;

    public AiHistoryLoadListener(AiHistoryActivity aiHistoryActivity) {
        this.activity = aiHistoryActivity;
    }

    @Override // com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Paging is ignored while a request runs or when no further page exists, so the page
        // number never runs ahead.
        if (this.activity.isLoadMore && !this.activity.isRequesting) {
            this.activity.page++;
            this.activity.loadData();
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        // A request is already running: just stop the refresh indicator
        if (this.activity.isRequesting) {
            this.activity.getBinding().listRefreshLayout.setRefreshing(false);
            return;
        }
        // Refresh starts again from page 1 and clears hasMore until the new response sets it.
        this.activity.isLoadMore = false;
        this.activity.page = 1;
        this.activity.loadData();
    }
}
