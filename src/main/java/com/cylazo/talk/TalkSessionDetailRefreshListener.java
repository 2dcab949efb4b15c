/*
 * Drives paging on the chat history page. Pull-to-refresh reloads from page 1, and load-more
 * advances the page. Both paths go through loadData and are blocked while the activity's
 * isSwipeBackEnabled flag is set.
 */
package com.cylazo.talk;

import task.ActionTask;
import widget.Callback2;
import widget.RefreshLayout;

/**
 * 对话房间聊天记录页刷新监听：下拉重置页码重新加载，上拉翻下一页，isSwipeBackEnabled 为真时不加载。
 */
public final class TalkSessionDetailRefreshListener implements Callback2, ActionTask {

    public final TalkSessionDetailActivity activity;

    public TalkSessionDetailRefreshListener(TalkSessionDetailActivity activity) {
        this.activity = activity;
    }

    // ActionTask: 下拉刷新 → 重置页码重新加载 / isSwipeBackEnabled 为真时停止刷新
    @Override
    public void run() {
        // While a load is marked as running, refresh only stops the spinner.
        if (activity.isSwipeBackEnabled) {
            activity.getBinding().talkSessionRefreshLayout.setRefreshing(false);
        } else {
            // hasMore is cleared before the reload, so load-more stays idle until new data
            // arrives.
            activity.hasMore = false;
            activity.page = 1;
            activity.loadData();
        }
    }

    // Callback2: 上拉加载 → 加载下一页 / isSwipeBackEnabled 为真时忽略
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!activity.hasMore || activity.isSwipeBackEnabled) {
            return;
        }
        // The page count goes up before loadData runs, so loadData reads the new page. For
        // example, page 1 becomes 2.
        activity.page++;
        activity.loadData();
    }
}
