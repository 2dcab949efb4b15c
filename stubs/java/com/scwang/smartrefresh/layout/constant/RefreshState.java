package com.scwang.smartrefresh.layout.constant;

/**
 * Stands in for SmartRefreshLayout v1's RefreshState (com.scwang.smartrefresh, not served by
 * Maven): the states of the refresh container.
 */
public enum RefreshState {
    None(false, false),
    PullDownToRefresh(true, false),
    ReleaseToRefresh(true, false),
    Refreshing(false, true),
    Loading(false, true),
    RefreshFinish(false, false),
    LoadFinish(false, false),
    TwoLevel(false, true);

    public final boolean isDragging;
    public final boolean isOpening;

    RefreshState(boolean dragging, boolean opening) {
        isDragging = dragging;
        isOpening = opening;
    }
}
