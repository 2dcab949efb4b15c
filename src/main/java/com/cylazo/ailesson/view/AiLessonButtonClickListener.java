/*
 * Dispatches the buttons under a lesson chat message to AiLessonView, by mode. Modes 0 and 1 call
 * thinkMessage with 1 and 2, and mode 2 routes to an "ai_message" URI built from the message id.
 * Mode 3 copies the message, and any other mode hands it to the view's askAi callback.
 */
package com.cylazo.ailesson.view;

import android.view.View;

import com.cylazo.ext.AppUtils;
import com.cylazo.model.ChatMessageModel;

import routing.ImageLoader;

public final class AiLessonButtonClickListener implements View.OnClickListener {
    public final ChatMessageModel message;
    public final AiLessonView view;

    public final int mode;

    public AiLessonButtonClickListener(AiLessonView view, ChatMessageModel chatMessageModel, int mode) {
        this.mode = mode;
        this.view = view;
        this.message = chatMessageModel;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ChatMessageModel chatMessageModel = this.message;
        AiLessonView aiLessonView = this.view;
        switch (mode) {
            case 0:
                aiLessonView.thinkMessage(1, chatMessageModel);
                return;
            case 1:
                aiLessonView.thinkMessage(2, chatMessageModel);
                return;
            case 2:
                // The message id is turned into a string for the URI. The title string and the
                // value 24 are passed through to routeUriDefaultFrom unchanged.
                AppUtils.routeUriDefaultFrom(ImageLoader.buildUri(String.valueOf(chatMessageModel.getId()), "ai_message", null), aiLessonView.getContext(), "修改翻译", null, 24);
                return;
            case 3:
                aiLessonView.copyMessage(chatMessageModel);
                return;
            default:
                aiLessonView.askAi.invoke(chatMessageModel);
                return;
        }
    }

    /**
     * This constructor fixes mode 2, the routing button.
     */
    public AiLessonButtonClickListener(ChatMessageModel chatMessageModel, AiLessonView aiLessonView) {
        this.mode = 2;
        this.message = chatMessageModel;
        this.view = aiLessonView;
    }
}
