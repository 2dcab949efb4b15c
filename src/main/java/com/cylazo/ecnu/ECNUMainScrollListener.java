/*
 * Serves the main activity in two roles: a pull-to-refresh reloads its data with loadData(false),
 * and scrolling the content moves the background image in proportion.
 */
package com.cylazo.ecnu;

import androidx.core.widget.NestedScrollView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ECNUMainScrollListener implements NestedScrollView.OnScrollChangeListener, SwipeRefreshLayout.OnRefreshListener {
    public final ECNUMainActivity activity;

    public ECNUMainScrollListener(ECNUMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.loadData(false);
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ECNUMainActivity activity = this.activity;
        // Scroll the background image in proportion to the content scroll
        try {
            // With content 3000 px in a 1000 px viewport (range 2000) and image 1600 px in an 800
            // px viewport (range 800), scrollY 500 scrolls the image to 800 * 500 / 2000 = 200.
            int scrollHeight = activity.getBinding().contentLayout.getHeight() - activity.getBinding().scrollViewContent.getHeight();
            int imageHeight = activity.getBinding().bgImageView.getHeight() - activity.getBinding().scrollViewImage.getHeight();
            activity.getBinding().scrollViewImage.scrollTo(0, (int) ((float) imageHeight * scrollY / scrollHeight));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
