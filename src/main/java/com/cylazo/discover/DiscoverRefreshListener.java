package com.cylazo.discover;

import task.ActionTask;

import widget.Callback2;
import widget.RefreshLayout;

/**
 * Handles pull-to-refresh through execute and paging through onLoadMore on a single activity.
 */
public final class DiscoverRefreshListener implements ActionTask, Callback2 {

    public final DiscoverLessonActivity activity;

    public DiscoverRefreshListener(DiscoverLessonActivity activity) {
        this.activity = activity;
    }

    @Override // task.ActionTask
    public void execute() {
        int companion = DiscoverLessonActivity.INSTANCE;
        // A refresh during a running load only stops the spinner, so two loads never overlap.
        if (this.activity.isLoading) {
            this.activity.getBinding().swipeRefreshLayout.setRefreshing(false);
            return;
        }
        DiscoverLessonActivity discoverLessonActivity = this.activity;
        // Resets paging to page 1 before reloading; hasMore stays false until loadData sets it
        // again.
        discoverLessonActivity.hasMore = false;
        discoverLessonActivity.page = 1;
        discoverLessonActivity.loadData();
    }

    @Override // widget.Callback2
    public void onLoadMore(RefreshLayout refreshLayout) {
        DiscoverLessonActivity discoverLessonActivity = this.activity;
        if (discoverLessonActivity.hasMore && !discoverLessonActivity.isLoading) {
            // The flag is set before page is incremented, so repeated calls cannot skip a page
            // while a load is in flight.
            discoverLessonActivity.isLoading = true;
            discoverLessonActivity.page++;
            discoverLessonActivity.loadData();
        }
    }
}
