/*
 * Paging for the QA chat list. Refresh resets to page 1, and load-more advances the page; both
 * call loadData.
 */
package com.cylazo.talk;

import task.ActionTask;
import widget.Callback2;
import widget.RefreshLayout;

/**
 * 对话列表（QA）下拉刷新/加载更多监听。
 */
public final class QaChatListRefreshListener implements ActionTask, Callback2 {

    public final QaChatListActivity activity;

    public QaChatListRefreshListener(QaChatListActivity activity) {
        this.activity = activity;
    }

    /**
     * Unlike onLoadMore, refresh has no busy check and always reloads from page 1.
     */
    @Override
    public void run() {
        activity.hasMore = false;
        activity.page = 1;
        activity.loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!activity.hasMore || activity.isSwipeBackEnabled) {
            return;
        }
        // For example, page 2 becomes 3 only when hasMore is true and no load is marked as
        // running.
        activity.page++;
        activity.loadData();
    }
}
