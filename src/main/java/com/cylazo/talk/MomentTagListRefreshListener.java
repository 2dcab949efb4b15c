/*
 * Drives paging on the tag list page. Pull-to-refresh reloads from page 1, and load-more advances
 * the page. Both paths call loadData and respect the activity's hasMore and isSwipeBackEnabled
 * flags.
 */
package com.cylazo.talk;

import task.ActionTask;
import widget.Callback2;
import widget.RefreshLayout;

/**
 * 标签详情页刷新监听：下拉刷新（重置页码重新拉取）/
 * 上拉加载下一页。
 */
public final class MomentTagListRefreshListener implements Callback2, ActionTask {

    public final MomentTagListActivity activity;

    public MomentTagListRefreshListener(MomentTagListActivity activity) {
        this.activity = activity;
    }

    // ActionTask: 下拉刷新 → 重置页码重新加载 / isSwipeBackEnabled 为真时停止刷新
    @Override
    public void run() {
        // While the flag is true, refresh only stops the spinner.
        if (activity.isSwipeBackEnabled) {
            activity.getBinding().tagsRefreshLayout.setRefreshing(false);
        } else {
            // hasMore is cleared before the reload, so load-more is ignored until loadData runs.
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
        // Unlike the detail page listener, this listener does not set isSwipeBackEnabled itself.
        // Whether a second scroll gets through depends on loadData.
        activity.page++;
        activity.loadData();
    }
}
