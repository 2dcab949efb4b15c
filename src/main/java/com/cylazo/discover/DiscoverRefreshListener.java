/*
 * Drives paging for the lesson list: a refresh resets to page 1 and reloads, and load-more
 * advances one page, both through loadData on the activity. The activity's isLoading, hasMore and
 * page fields are the state the two handlers share.
 */
package com.cylazo.discover;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Handles pull-to-refresh through onRefresh and paging through onLoadMore on a single activity.
 */
public final class DiscoverRefreshListener implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    public final DiscoverLessonActivity activity;

    public DiscoverRefreshListener(DiscoverLessonActivity activity) {
        this.activity = activity;
    }

    @Override // SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        int companion = DiscoverLessonActivity.INSTANCE;
        // A refresh during a load only stops the spinner, so a refresh does not start a second
        // load while one is in progress.
        if (this.activity.isLoading) {
            this.activity.getBinding().swipeRefreshLayout.setRefreshing(false);
            return;
        }
        DiscoverLessonActivity discoverLessonActivity = this.activity;
        // Clearing hasMore makes onLoadMore a no-op until something sets it true again.
        discoverLessonActivity.hasMore = false;
        discoverLessonActivity.page = 1;
        discoverLessonActivity.loadData();
    }

    @Override // OnLoadMoreListener
    public void onLoadMore(RefreshLayout refreshLayout) {
        DiscoverLessonActivity discoverLessonActivity = this.activity;
        // isLoading is set before the page advances, so a second load-more during this load is
        // ignored; page 3 becomes 4.
        if (discoverLessonActivity.hasMore && !discoverLessonActivity.isLoading) {
            discoverLessonActivity.isLoading = true;
            discoverLessonActivity.page++;
            discoverLessonActivity.loadData();
        }
    }
}
