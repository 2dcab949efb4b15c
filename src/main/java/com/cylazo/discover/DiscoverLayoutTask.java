/*
 * Runnable that applies one of four layout adjustments, chosen by action, to the object given as
 * source, which must be the type that case casts to. Case 0 equalises item box widths across a
 * list of bindings, case 1 sizes the lesson list, case 2 stretches a unit screen's content to its
 * scroll view, and any other value scrolls a study screen to its current item. Cases 0 and 2 read
 * measured sizes, which are only meaningful once those views have been measured.
 */
package com.cylazo.discover;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.LessonUnitItemAiBinding;

import com.cylazo.base.App;
import com.cylazo.discover.view.StudyItemView;

import java.util.ArrayList;
import java.util.Iterator;

import util.DensityUtils;

public final class DiscoverLayoutTask implements Runnable {
    public final int action;

    public final Object source;

    public DiscoverLayoutTask(Object obj, int action) {
        this.action = action;
        this.source = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                // gives all item boxes the width of the widest one
                Iterable items = (ArrayList) this.source;
                int companion = DiscoverAILessonUnitActivity.INSTANCE;
                Iterator iterator = items.iterator();
                // Starts at 0, so unmeasured boxes all get width 0; for measured widths 120, 180
                // and 150 every box becomes 180.
                int maxWidth = 0;
                while (iterator.hasNext()) {
                    maxWidth = Math.max(maxWidth, ((LessonUnitItemAiBinding) iterator.next()).itemBoxView.getMeasuredWidth());
                }
                // A second pass is needed because the maximum is known only after every box has
                // been read.
                Iterator iterator2 = items.iterator();
                while (iterator2.hasNext()) {
                    ((LessonUnitItemAiBinding) iterator2.next()).itemBoxView.getLayoutParams().width = maxWidth;
                }
                return;
            case 1:
                DiscoverLessonActivity lessonActivity = (DiscoverLessonActivity) this.source;
                int companion2 = DiscoverLessonActivity.INSTANCE;
                // Caps the width at 714 dp in pixels; at density 2 that is 1428, so a
                // 1080-pixel-wide screen uses 1080.
                int min = Math.min(App.Companion.getScreenWidth(), DensityUtils.dp2px(lessonActivity, 714));
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the type list sizes to its
                // content.
                lessonActivity.getBinding().typeRecyclerView.getLayoutParams().width = -2;
                lessonActivity.getBinding().swipeRefreshLayout.getLayoutParams().width = min;
                RecyclerView.LayoutManager layoutManager = lessonActivity.getBinding().recyclerView.getLayoutManager();
                // When the layout manager is missing or not a GridLayoutManager, the span count is
                // left unchanged.
                GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
                if (gridLayoutManager != null) {
                    gridLayoutManager.setSpanCount(4);
                }
                return;
            case 2:
                DiscoverLessonUnitActivity unitActivity = (DiscoverLessonUnitActivity) this.source;
                int companion3 = DiscoverLessonUnitActivity.INSTANCE;
                // Makes the content at least as tall as the scroll view's measured height, so
                // short content still fills the visible area.
                unitActivity.getBinding().contentParentLayout.setMinimumHeight(unitActivity.getBinding().scrollView.getMeasuredHeight());
                return;
            default:
                // scrolls to the current study item
                DiscoverStudyActivity studyActivity = (DiscoverStudyActivity) this.source;
                Object current = null;
                for (Object item : studyActivity.getStudyItemViews()) {
                    if (((StudyItemView) item).getCurrent()) {
                        current = item;
                        break;
                    }
                }
                StudyItemView studyItemView = (StudyItemView) current;
                // If no item reports itself current, nothing scrolls.
                if (studyItemView != null) {
                    // Puts the current item one sixth of the screen height below the top over 800
                    // ms; item y 2000 with screen height 1800 gives a target of 1700.
                    studyActivity.getBinding().scrollView.smoothScrollTo(0, ((int) studyItemView.getY()) - (App.Companion.getScreenHeight() / 6), 800);
                    return;
                }
                return;
        }
    }
}
