/*
 * Smoothly scrolls an AiLessonView's NestedScrollView when run. Mode 0 brings the top of the last
 * item in itemsLayout to the top of the view, and any other mode scrolls to the bottom of the
 * scroll view's content.
 */
package com.cylazo.ailesson.view;

import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

public final class AiLessonScrollRunnable implements Runnable {
    public final AiLessonView view;

    public final int mode;

    public AiLessonScrollRunnable(AiLessonView aiLessonView, int mode) {
        this.mode = mode;
        this.view = aiLessonView;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        AiLessonView aiLessonView = this.view;
        switch (mode) {
            case 0:
                // With no items, getChildAt(-1) returns null and getTop throws. The catch then
                // prints the stack trace and the view stays where it is.
                try {
                    NestedScrollView nestedScrollView = aiLessonView.scrollView;
                    ViewGroup viewGroup = aiLessonView.itemsLayout;
                    nestedScrollView.smoothScrollTo(0, viewGroup.getChildAt(viewGroup.getChildCount() - 1).getTop());
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                aiLessonView.scrollView.smoothScrollTo(0, aiLessonView.scrollView.getChildAt(0).getBottom());
                return;
        }
    }
}
