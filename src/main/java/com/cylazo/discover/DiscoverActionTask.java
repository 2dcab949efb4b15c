/*
 * Routes a swipe-to-refresh gesture to one of four Discover activities, chosen by the action code
 * fixed at construction, and has that activity load its data again through loadData.
 */
package com.cylazo.discover;

import com.cylazo.base.CylaZoBaseActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class DiscoverActionTask implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * 0 expects a DiscoverAILessonStartActivity, 1 a DiscoverAILessonUnitActivity, 2 a
     * DiscoverLessonDetailActivity and any other value a DiscoverLessonUnitActivity; a target of
     * another type makes the cast in onRefresh throw ClassCastException.
     */
    public final int action;

    public final CylaZoBaseActivity target;

    public DiscoverActionTask(CylaZoBaseActivity activity, int action) {
        this.action = action;
        this.target = activity;
    }

    @Override // SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // action selects which activity type target is and reloads its data
        switch (this.action) {
            case 0:
                DiscoverAILessonStartActivity startActivity = (DiscoverAILessonStartActivity) this.target;
                int companion = DiscoverAILessonStartActivity.INSTANCE;
                startActivity.loadData();
                return;
            case 1:
                DiscoverAILessonUnitActivity aiUnitActivity = (DiscoverAILessonUnitActivity) this.target;
                int companion2 = DiscoverAILessonUnitActivity.INSTANCE;
                aiUnitActivity.loadData();
                return;
            case 2:
                DiscoverLessonDetailActivity detailActivity = (DiscoverLessonDetailActivity) this.target;
                int companion3 = DiscoverLessonDetailActivity.INSTANCE;
                detailActivity.loadData();
                return;
            // Every code other than 0, 1 and 2, negative ones included, lands here.
            default:
                DiscoverLessonUnitActivity unitActivity = (DiscoverLessonUnitActivity) this.target;
                int companion4 = DiscoverLessonUnitActivity.INSTANCE;
                unitActivity.loadData();
                return;
        }
    }
}
