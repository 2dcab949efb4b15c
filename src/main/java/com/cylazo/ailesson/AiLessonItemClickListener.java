/*
 * Forwards a click on a lesson message to AiLessonActivity.handleMessageClick, passing the view
 * and message captured at construction.
 */
package com.cylazo.ailesson;

import android.view.View;

import com.cylazo.model.ChatMessageModel;

public final class AiLessonItemClickListener implements View.OnClickListener {
    public final AiLessonActivity activity;
    public final ChatMessageModel message;
    public final View view;

    public AiLessonItemClickListener(AiLessonActivity aiLessonActivity, View view, ChatMessageModel chatMessageModel) {
        this.activity = aiLessonActivity;
        this.view = view;
        this.message = chatMessageModel;
    }

    @Override
    public final void onClick(View view) {
        // The view stored at construction is passed, not the clicked view argument, so the two may
        // differ.
        AiLessonActivity.handleMessageClick(this.activity, this.view, this.message);
    }
}
