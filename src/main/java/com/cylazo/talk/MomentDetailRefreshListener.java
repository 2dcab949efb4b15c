/*
 * Drives paging on the moment detail page. Pull-to-refresh reloads the detail from page 1.
 * Load-more fetches the next page of comments through TalkMomentHelper and hands the result to an
 * ActivityCallback. The activity's isSwipeBackEnabled flag acts as a busy marker that both paths
 * check.
 */
package com.cylazo.talk;

import com.cylazo.talk.util.TalkMomentHelper;
import task.ActionTask;
import widget.Callback2;
import widget.RefreshLayout;

/**
 * 朋友圈详情页刷新监听：下拉重置页码重新加载详情，上拉加载下一页评论。
 */
public final class MomentDetailRefreshListener implements Callback2, ActionTask {
    public final MomentDetailActivity activity;

    public MomentDetailRefreshListener(MomentDetailActivity activity) {
        this.activity = activity;
    }

    // ActionTask: 下拉刷新 → 重置页码重新拉取 / isSwipeBackEnabled 为真时停止刷新
    @Override
    public void run() {
        // While a comment page is loading, the refresh spinner is just stopped and nothing is
        // reloaded.
        if (activity.isSwipeBackEnabled) {
            activity.getBinding().momentDetailRefreshLayout.setRefreshing(false);
        } else {
            // hasMore is cleared first, so onLoadMore ignores scrolls until the reload has run.
            activity.hasMore = false;
            activity.page = 1;
            activity.loadDetail(true);
        }
    }

    // Callback2: 上拉加载 → 加载下一页评论
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!activity.hasMore || activity.isSwipeBackEnabled) {
            return;
        }
        activity.page = activity.page + 1;
        // The flag is set before the request. Further load-more or refresh calls are ignored while
        // it stays true. For example, page 3 becomes 4 and the fetch runs once.
        activity.isSwipeBackEnabled = true;
        TalkMomentHelper.getComments(activity.page, activity.momentId, null, new ActivityCallback(activity, 0));
    }
}
