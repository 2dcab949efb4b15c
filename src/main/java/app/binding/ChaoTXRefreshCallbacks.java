/*
 * Connects ChaoTXActivity's refresh and load-more events to its paging fields page, hasMore and
 * isSwipeBackEnabled. Each accepted event calls loadData.
 */
package app.binding;

import com.cylazo.me.vip.ChaoTXActivity;

import task.ActionTask;
import widget.Callback2;
import widget.RefreshLayout;

public final class ChaoTXRefreshCallbacks implements ActionTask, Callback2 {
    public final ChaoTXActivity activity;

    public ChaoTXRefreshCallbacks(ChaoTXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        ChaoTXActivity activity = this.activity;
        // A true isSwipeBackEnabled marks a load started by onLoadMore, so a refresh then only
        // stops its spinner.
        if (!activity.isSwipeBackEnabled) {
            activity.hasMore = false;
            activity.page = 1;
            activity.loadData();
        } else {
            activity.getBinding().swipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ChaoTXActivity activity = this.activity;
        if (activity.hasMore && !activity.isSwipeBackEnabled) {
            // Setting this before loading makes further load-more events do nothing while it stays
            // true.
            activity.isSwipeBackEnabled = true;
            activity.page++;
            activity.loadData();
        }
    }
}
