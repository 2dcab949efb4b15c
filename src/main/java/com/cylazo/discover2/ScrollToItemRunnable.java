/*
 * Posted scroll task for the lesson detail screen. Kind 0 scrolls to the entity at the position
 * through scrollToEntity. Kind 1 centers that tab horizontally in the tab list. Any other kind
 * centers that entity vertically in the entity list.
 */
package com.cylazo.discover2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToItemRunnable implements Runnable {

    public final int kind;
    public final Discover2LessonDetailActivity activity;
    public final int position;

    public ScrollToItemRunnable(Discover2LessonDetailActivity activity, int position, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                int position = this.position;
                activity.scrollToEntity(position, true, true);
                return;
            }
            case 1:
                // Center the tab at the position horizontally
                LinearLayoutManager coverNav = null;
                RecyclerView.LayoutManager layoutManager = activity.getBinding().tabRecyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    coverNav = (LinearLayoutManager) layoutManager;
                }
                // Nothing happens if the layout manager is not linear, or if the item at the
                // position is not currently laid out, because findViewByPosition then returns
                // null. An off-screen tab is therefore not brought into view.
                if (coverNav != null) {
                    View target = coverNav.findViewByPosition(position);
                    if (target != null) {
                        int rvCenter = activity.getBinding().tabRecyclerView.getWidth() / 2;
                        int itemCenter = (target.getLeft() + target.getRight()) / 2;
                        // Example: a list width of 1000 gives a center of 500, and a tab spanning
                        // 700 to 900 has its center at 800, so the list scrolls right by 300. A
                        // negative difference scrolls left.
                        activity.getBinding().tabRecyclerView.scrollBy(itemCenter - rvCenter, 0);
                    }
                }
                return;
            default:
                // Center the entity at the position vertically
                LinearLayoutManager layoutManager2 = null;
                RecyclerView.LayoutManager layoutManager3 = activity.getBinding().entityRecyclerView.getLayoutManager();
                if (layoutManager3 instanceof LinearLayoutManager) {
                    layoutManager2 = (LinearLayoutManager) layoutManager3;
                }
                if (layoutManager2 != null) {
                    View target2 = layoutManager2.findViewByPosition(position);
                    if (target2 != null) {
                        int rvCenter2 = activity.getBinding().entityRecyclerView.getHeight() / 2;
                        int itemCenter2 = (target2.getTop() + target2.getBottom()) / 2;
                        // Same centering on the vertical axis. A height of 1200 gives a center of
                        // 600, and an item from 100 to 300 centers at 200, so the list scrolls by
                        // -400, upward.
                        activity.getBinding().entityRecyclerView.scrollBy(0, itemCenter2 - rvCenter2);
                    }
                }
        }
    }
}
