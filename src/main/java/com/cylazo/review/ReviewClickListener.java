/*
 * Serves two click actions on the review course screen, and the constructor used fixes both the
 * action and what data holds. The entity constructor sets type 0, which forwards that entity, the
 * activity and the clicked view to the item-click handler. The options constructor sets type 1,
 * which opens the setting-options dialog with the stored listener.
 */
package com.cylazo.review;

import android.view.View;

import com.cylazo.model.LessonWordGrammarEntity;
import com.cylazo.util.DialogUtil;

public final class ReviewClickListener implements View.OnClickListener {
    // 0: entity click, 1: setting options click
    public final int type;

    public final ReviewCourseActivity activity;

    public final Object data;

    public ReviewClickListener(ReviewCourseActivity reviewCourseActivity, ReviewSettingOptionsListener reviewSettingOptionsListener) {
        this.type = 1;
        this.activity = reviewCourseActivity;
        this.data = reviewSettingOptionsListener;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object obj = this.data;
        ReviewCourseActivity reviewCourseActivity = this.activity;
        switch (type) {
            case 0:
                ReviewCourseActivity$loadTemplate$4.onItemClick((LessonWordGrammarEntity) obj, reviewCourseActivity, view);
                break;
            default:
                // Only the options constructor produces a type other than 0, so here data always
                // holds a ReviewSettingOptionsListener and the cast holds.
                DialogUtil.showSettingOptionsDialog(reviewCourseActivity, (ReviewSettingOptionsListener) obj, false, 72);
                break;
        }
    }

    public ReviewClickListener(LessonWordGrammarEntity lessonWordGrammarEntity, ReviewCourseActivity reviewCourseActivity) {
        this.type = 0;
        this.data = lessonWordGrammarEntity;
        this.activity = reviewCourseActivity;
    }
}
