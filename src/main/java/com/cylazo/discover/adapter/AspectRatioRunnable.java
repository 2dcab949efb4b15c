/*
 * Posted task that resizes a view's height so it keeps an image's aspect ratio when stretched to
 * the display's full width.
 */
package com.cylazo.discover.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.cylazo.base.BannerPagerAdapter;

public final class AspectRatioRunnable implements Runnable {

    public final BannerPagerAdapter host;
    public final View view;
    public final int width;
    public final int height;

    public AspectRatioRunnable(BannerPagerAdapter host, View view, int width, int height) {
        this.host = host;
        this.view = view;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        // Scale the view's height so it keeps the image's aspect ratio at full screen width
        int targetHeight = view.getResources().getDisplayMetrics().widthPixels * height / width;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Example: display width 1080 and an 800x600 image give 1080*600/800 = 810, truncated by
        // integer division. Returning when the height already matches avoids a needless relayout,
        // and a view without layout params is left unchanged.
        if (layoutParams == null || layoutParams.height == targetHeight) {
            return;
        }
        layoutParams.height = targetHeight;
        view.setLayoutParams(layoutParams);
    }
}
