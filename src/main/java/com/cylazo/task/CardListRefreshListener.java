/*
 * Handles pull-to-refresh and load-more for the card list using the CardListActivity's own paging
 * fields. Refresh reloads from page 1, and load-more increments page only when loading is true and
 * no request is in flight.
 */
package com.cylazo.task;

public final class CardListRefreshListener implements widget.Callback2, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    public final CardListActivity groupActivity;

@Override
     public void onLoadMore(widget.RefreshLayout refreshLayout) {

        if (((CardListActivity)this.groupActivity).loading) {
            // A running request makes load-more a no-op, so the page is not advanced twice.
            if (((CardListActivity)this.groupActivity).requesting) return;
            else {
                ((CardListActivity)this.groupActivity).page++;
                ((CardListActivity)this.groupActivity).loadData();
            }
        } else return;
        
    }

    @Override
     public void onRefresh() {
        // Refresh never overlaps a request: if one is running, the spinner is simply hidden.
        int index=CardListActivity.DEFAULT_INDEX;

        // a request is already running: just stop the refresh indicator
        if (((CardListActivity)this.groupActivity).requesting) {
           ((CardListActivity)this.groupActivity).getBinding().listRefreshLayout.setRefreshing(false);
        } else {
            ((CardListActivity)this.groupActivity).loading=false;
            ((CardListActivity)this.groupActivity).page=1;
            ((CardListActivity)this.groupActivity).loadData();
        }
        
    }

    public CardListRefreshListener(CardListActivity groupActivity){this.groupActivity=groupActivity;}
}
