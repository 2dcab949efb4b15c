/*
 * Posts a task carrying the lesson detail activity, the new width and the view whenever the view's
 * width changes to a positive value, for example from 0 to 1080. Height-only changes and collapses
 * to zero width are ignored.
 */
package com.cylazo.discover2;

import android.view.View;

public final class LessonLayoutChangeListener implements View.OnLayoutChangeListener {

    public final Discover2LessonDetailActivity activity;

    public LessonLayoutChangeListener(Discover2LessonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int newWidth = right - left;
        int oldWidth = oldRight - oldLeft;
        if (newWidth != oldWidth && newWidth > 0) {
            v.post(new androidx.activity.q(activity, newWidth, v, 3));
        }
    }
}
