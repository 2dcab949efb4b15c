package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stands in for SmartRefreshLayout v1's OnRefreshListener (com.scwang.smartrefresh, not served by
 * Maven): told to reload the list from its start.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
