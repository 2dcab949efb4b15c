/*
 * Routes swipe-to-refresh and load-more events into the shared fragment's loadData, using its
 * loadMore and isLoading flags.
 */
package com.cylazo.me.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import widget.RefreshLayout;
import widget.Callback2;

public final class GiftFragmentCallback implements Callback2, SwipeRefreshLayout.OnRefreshListener {


    public final GiftFragment fragment;

    public GiftFragmentCallback(GiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Clearing loadMore before loading marks this request as a refresh, not a page append.
        fragment.loadMore = false;
        fragment.loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout it) {
        // Requests are skipped while one is in flight or when loadMore is false, which stops
        // duplicate loads.
        if (fragment.loadMore && !fragment.isLoading) {
            fragment.loadData();
        }
    }


}
