package com.scwang.smartrefresh.layout.api;

/**
 * Stands in for SmartRefreshLayout v1's RefreshLayout (com.scwang.smartrefresh, not served by
 * Maven): the refresh container handed to its listeners, told when a refresh or a page load is done.
 */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
