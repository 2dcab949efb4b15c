/*
 * Runs one of six UI actions on an AiLessonActivity, chosen by index. The actions are: reset the
 * lesson icon image, handle the lesson action, replay the lesson view's video through its
 * playClick callback, handle the pending action, apply the selected message, or open the selected
 * message. Branches that need state check it first and do nothing when it is missing.
 */
package com.cylazo.ailesson;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.ailesson.view.AiLessonView;
import com.cylazo.model.ChatMessageModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AiLessonUiAction implements Function0<Unit> {
    public final int index;
    public final AiLessonActivity activity;

    public AiLessonUiAction(AiLessonActivity aiLessonActivity, int index) {
        this.index = index;
        this.activity = aiLessonActivity;
    }

    @Override
    public final Unit invoke() {
        int index = this.index;
        AiLessonActivity aiLessonActivity = this.activity;
        switch (index) {
            case 0:
                aiLessonActivity.getBinding().iconLessonView.setImageResource(R.mipmap.ai_lesson_book_n);
                return Unit.INSTANCE;
            case 1:
                aiLessonActivity.handleLessonAction();
                return Unit.INSTANCE;
            case 2:
                AiLessonView aiLessonView = aiLessonActivity.getBinding().aiLessonView;
                RoundedImageView roundedImageView = aiLessonView.videoImageView;
                // Playback needs all three of videoImageView, videoMessage and playClick. If any
                // of them is null, the call is dropped without error.
                if (roundedImageView != null) {
                    ChatMessageModel chatMessageModel = aiLessonView.videoMessage;
                    if (chatMessageModel != null) {
                        Function2 function2 = aiLessonView.playClick;
                        if (function2 != null) {
                            function2.invoke(roundedImageView, chatMessageModel);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 3:
                AiLessonActivity.handlePendingAction(aiLessonActivity);
                return Unit.INSTANCE;
            case 4:
                // Case 4 and the default both read selectedMessage and do nothing when no message
                // is selected. They differ only in applying the message versus opening it.
                ChatMessageModel chatMessageModel2 = aiLessonActivity.selectedMessage;
                if (chatMessageModel2 != null) {
                    aiLessonActivity.applySelectedMessage(chatMessageModel2);
                }
                return Unit.INSTANCE;
            // Any index of 5 or above, or below 0, lands here.
            default:
                ChatMessageModel chatMessageModel3 = aiLessonActivity.selectedMessage;
                if (chatMessageModel3 != null) {
                    aiLessonActivity.openSelectedMessage(chatMessageModel3);
                }
                return Unit.INSTANCE;
        }
    }
}
