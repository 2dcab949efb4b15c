package com.scwang.smartrefresh.layout.api;

/**
 * Stands in for SmartRefreshLayout v1's RefreshLayout (com.scwang.smartrefresh, not served by
 * Maven): the refresh container handed to its listeners. No member is called.
 */
public interface RefreshLayout {
}
