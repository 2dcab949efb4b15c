package com.cylazo.review;

import android.view.View;

import com.cylazo.model.LessonWordGrammarEntity;

/**
 * The item click of the review screen's word and grammar entries, under the name ReviewClickListener
 * (type 0) calls: the tapped entry's audio plays.
 */
final class ReviewCourseActivity$loadTemplate$4 {

    private ReviewCourseActivity$loadTemplate$4() {
    }

    static void onItemClick(LessonWordGrammarEntity entity, ReviewCourseActivity activity, View view) {
        activity.playAudio(entity.getAudio(), false);
    }
}
