/*
 * Paging controller for the star exchange history list. Refresh resets loading to false and page
 * to 1 and then reloads, unless a request is already running, in which case only the spinner
 * stops. Load-more needs loading to be true and requesting to be false, then increments page and
 * calls loadData.
 */
package com.cylazo.task;

public final class StarExchangeHistoryRefreshListener implements widget.Callback2, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    public final StarExchangeHistoryActivity groupActivity;

    @Override
     public void onRefresh() {
        int index=StarExchangeHistoryActivity.DEFAULT_INDEX;

        // a request is already running: just stop the refresh indicator
        if (((StarExchangeHistoryActivity)this.groupActivity).requesting) {
            ((StarExchangeHistoryActivity)this.groupActivity).getBinding().listRefreshLayout.setRefreshing(false);
        } else {
            ((StarExchangeHistoryActivity)this.groupActivity).loading=false;
            ((StarExchangeHistoryActivity)this.groupActivity).page=1;
            ((StarExchangeHistoryActivity)this.groupActivity).loadData();
        }
        
    }

    @Override
     public void onLoadMore(widget.RefreshLayout refreshLayout) {

        // For example, with page 2, loading true and requesting false, load-more asks for page 3;
        // if loading is false, nothing happens.
        if (((StarExchangeHistoryActivity)this.groupActivity).loading) {

            if (((StarExchangeHistoryActivity)this.groupActivity).requesting) {
                return;
            } else {
                ((StarExchangeHistoryActivity)this.groupActivity).page++;
                ((StarExchangeHistoryActivity)this.groupActivity).loadData();
            }
        } else {
            return;
        }
    }

    public StarExchangeHistoryRefreshListener(StarExchangeHistoryActivity groupActivity){this.groupActivity=groupActivity;}
}
