package com.scwang.smartrefresh.layout.listener;

/**
 * Stands in for SmartRefreshLayout v1's OnRefreshLoadMoreListener (com.scwang.smartrefresh, not
 * served by Maven): both of the container's listeners in one.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
