/*
 * Refresh and load-more listener for the lesson list screen; both callbacks read and update that
 * activity's paging state.
 */
package com.cylazo.discover2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.cylazo.discover2.util.Discover2LessonListRules;

public final class LessonListListener implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    public final Discover2LessonListActivity activity;

    public LessonListListener(Discover2LessonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        Discover2LessonListActivity listActivity = activity;
        // While isSwipeBackEnabled is set, the pull-to-refresh is cancelled instead of reloading,
        // so the spinner does not stay visible.
        if (listActivity.isSwipeBackEnabled) {
            listActivity.getBinding().swipeRefreshLayout.setRefreshing(false);
        } else {
            listActivity.reload();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        Discover2LessonListActivity listActivity = activity;
        if (listActivity.pendingRefresh && !listActivity.isSwipeBackEnabled) {
            int nextPage = listActivity.page;
            // A failed page is retried rather than skipped. From page 3, a success moves on to 4,
            // while a prior failure reloads 3. The failure flag is cleared before the new request.
            if (!listActivity.paginationFailed) {
                nextPage++;
            }
            listActivity.page = nextPage;
            listActivity.paginationFailed = false;
            listActivity.loadLessons(Discover2LessonListRules.RequestMode.PAGINATION);
        }
    }
}
