package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stands in for SmartRefreshLayout v1 (com.scwang.smartrefresh, not served by Maven): a container
 * of one list that tells its listeners to refresh or to load the next page, and is told when that
 * is done. No pull gesture or header animation: autoRefresh and autoLoadMore start them.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableOverScrollBounce = true;
    private RefreshState state = RefreshState.None;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private RefreshHeader refreshHeader;

    /** Keeps the header; with no pull gesture here it is never moved. */
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        refreshHeader = header;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    /** Whether a fling past the content's end bounces back (no drag is simulated here). */
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        enableOverScrollBounce = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshState getState() {
        return state;
    }

    /** Starts a refresh as a pull down would; false when refreshing is off or busy. */
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) return false;
        state = RefreshState.Refreshing;
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    /** Starts loading the next page as a pull up would; false when loading is off or busy. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || state != RefreshState.None) return false;
        state = RefreshState.Loading;
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    public RefreshLayout finishRefresh(int delayed, boolean success) {
        if (state == RefreshState.Refreshing) state = RefreshState.None;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) state = RefreshState.None;
        return this;
    }

    /**
     * A drag rate of the real library under its shrunk name, which the ranking page
     * (RankingV2Fragment) sets to 1.0f; kept, not read: there is no pull gesture here.
     */
    public float r1 = 1.0f;

    /**
     * A member of the real library under its shrunk name, which the ranking page calls after
     * turning load-more on; there is no gesture state here for it to set.
     */
    public RefreshLayout x() {
        return this;
    }
}
