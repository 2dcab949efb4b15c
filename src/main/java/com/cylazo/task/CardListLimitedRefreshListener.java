/*
 * Drives paging for the limited card list, sharing the activity's loading, requesting and page
 * fields with its loadData. Pull-to-refresh restarts at page 1. Load-more moves to the next page,
 * but only while loading is true. Neither path starts a load while requesting is set.
 */
package com.cylazo.task;

public final class CardListLimitedRefreshListener implements widget.Callback2, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    public final CardListLimitedActivity groupActivity;

    @Override
    public void onLoadMore(widget.RefreshLayout widget) {

        // When loading is false, no further page is expected, so reaching the end does nothing.
        if (((CardListLimitedActivity)this.groupActivity).loading) {

            if (((CardListLimitedActivity)this.groupActivity).requesting) {
               return;
            } else {
                ((CardListLimitedActivity)this.groupActivity).page++;
                ((CardListLimitedActivity)this.groupActivity).loadData();
            }
        } else {
            return;
        }
    }

    @Override
    public  void onRefresh() {
        // Refresh clears loading and sets page to 1, so load-more stays idle until loading is set
        // again; for example, page 4 drops back to 1.
        int index=CardListLimitedActivity.DEFAULT_INDEX;

        // a request is already running: just stop the refresh indicator
        if (((CardListLimitedActivity)this.groupActivity).requesting) {
            ((CardListLimitedActivity)this.groupActivity).getBinding().listRefreshLayout.setRefreshing(false);
        } else {
            ((CardListLimitedActivity)this.groupActivity).loading=false;
            ((CardListLimitedActivity)this.groupActivity).page=1;

            ((CardListLimitedActivity)this.groupActivity).loadData();
        }
    }

    public CardListLimitedRefreshListener(CardListLimitedActivity groupActivity){this.groupActivity=groupActivity;}
}
