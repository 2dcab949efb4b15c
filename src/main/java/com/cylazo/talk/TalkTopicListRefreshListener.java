/*
 * Drives paging on the topic list. Pull-to-refresh reloads from page 1, and load-more advances the
 * page; both call loadTopics. Here the activity's loading field gates load-more, and
 * isSwipeBackEnabled marks a request in progress.
 */
package com.cylazo.talk;

import task.ActionTask;
import widget.Callback2;
import widget.RefreshLayout;

/**
 * 话题列表页刷新监听：下拉刷新（重置页码重新拉取）/
 * 上拉加载下一页。
 */
public final class TalkTopicListRefreshListener implements Callback2, ActionTask {

    public final TalkTopicListActivity activity;

    public TalkTopicListRefreshListener(TalkTopicListActivity activity) {
        this.activity = activity;
    }

    // ActionTask: 下拉刷新 → 重置页码重新加载 / isSwipeBackEnabled 为真时停止刷新
    @Override
    public void run() {
        if (activity.isSwipeBackEnabled) {
            activity.getBinding().topicRefreshLayout.setRefreshing(false);
        } else {
            // loading is cleared before the reload. onLoadMore needs it true, so scrolls are
            // ignored until it is set again.
            activity.loading = false;
            activity.page = 1;
            activity.loadTopics();
        }
    }

    // Callback2: 上拉加载 → 加载下一页 / isSwipeBackEnabled 为真时忽略
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!activity.loading || activity.isSwipeBackEnabled) {
            return;
        }
        // The busy flag is set before the fetch. Refreshes and further load-more calls stay
        // blocked while it is true. For example, page 2 becomes 3 and is fetched once.
        activity.isSwipeBackEnabled = true;
        activity.page++;
        activity.loadTopics();
    }
}
