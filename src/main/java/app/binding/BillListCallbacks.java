/*
 * Connects a BillListActivity's refresh and load-more events to its paging fields. Refresh starts
 * again at page 1, load-more moves to the next page, and both call loadBills.
 */
package app.binding;

import com.cylazo.me.vip.BillListActivity;

import task.ActionTask;
import widget.Callback2;
import widget.RefreshLayout;

public final class BillListCallbacks implements Callback2, ActionTask {
    public final BillListActivity activity;

    public BillListCallbacks(BillListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // onLoadMore sets isSwipeBackEnabled before loading, so while it is true a refresh only
        // stops the spinner.
        if (activity.isSwipeBackEnabled) {
            activity.getBinding().billListRefreshLayout.setRefreshing(false);
        } else {
            activity.isLoading = false;
            activity.page = 1;
            activity.loadBills();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Setting the flag first makes later load-more events do nothing while it stays true.
        if (activity.isLoading && !activity.isSwipeBackEnabled) {
            activity.isSwipeBackEnabled = true;
            activity.page++;
            activity.loadBills();
        }
    }
}
