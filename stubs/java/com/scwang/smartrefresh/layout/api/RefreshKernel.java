package com.scwang.smartrefresh.layout.api;

/**
 * Stands in for SmartRefreshLayout v1's RefreshKernel (com.scwang.smartrefresh, not served by
 * Maven): the container's side that a header is handed when it is set up.
 */
public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
