/*
 * On each click, moves a WordReviewCard one sentence back (index 0) or forward (any other index).
 * It then redraws through showSentence, passing the card's sentenceViews with the stored list,
 * words and flag.
 */
package com.cylazo.course.template;

import android.view.View;

import com.cylazo.model.LessonWords;

import java.util.ArrayList;

public final class WordStepClickListener implements View.OnClickListener {
    public final int index;
    public final WordReviewCard card;
    public final ArrayList list;
    public final LessonWords words;
    public final boolean flag;

    public WordStepClickListener(WordReviewCard wordReviewCard, ArrayList arrayList, LessonWords lessonWords, boolean z, int i) {
        this.index = i;
        this.card = wordReviewCard;
        this.list = arrayList;
        this.words = lessonWords;
        this.flag = z;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                WordReviewCard wordReviewCard = this.card;
                // The pre-decrement changes the card's shared currentIndex first and passes the
                // new value; from 0 it becomes -1 before showSentence sees it.
                int previous = --wordReviewCard.currentIndex;
                wordReviewCard.showSentence(wordReviewCard.sentenceViews, this.list, previous, this.words, this.flag);
                return;
            default:
                WordReviewCard wordReviewCard2 = this.card;
                // The pre-increment works the same way forward: from 2 the card moves to 3, and
                // showSentence receives 3.
                int next = ++wordReviewCard2.currentIndex;
                wordReviewCard2.showSentence(wordReviewCard2.sentenceViews, this.list, next, this.words, this.flag);
                return;
        }
    }
}
