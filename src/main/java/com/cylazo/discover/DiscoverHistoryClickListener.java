/*
 * Click handler for the AI lesson unit screen that closes the screen when action is 0 and
 * otherwise opens the AI lesson history screen.
 */
package com.cylazo.discover;

import android.view.View;

import com.cylazo.ailesson.AiLessonHistoryActivity;

import ui.ViewUtils;

public final class DiscoverHistoryClickListener implements View.OnClickListener {
    public final int action;

    public final DiscoverAILessonUnitActivity target;

    public DiscoverHistoryClickListener(DiscoverAILessonUnitActivity activity, int action) {
        this.action = action;
        this.target = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DiscoverAILessonUnitActivity unitActivity = this.target;
                int companion = DiscoverAILessonUnitActivity.INSTANCE;
                unitActivity.finish();
                return;
            // The tutor id is read from tutorId at click time, so a later change to it is picked
            // up; it is cast to String, so a value of another type throws ClassCastException.
            default:
                DiscoverAILessonUnitActivity unitActivity2 = this.target;
                int companion2 = DiscoverAILessonUnitActivity.INSTANCE;
                // opens the AI lesson history for this tutor
                ViewUtils.startActivity(unitActivity2, "tutor_id", (String) unitActivity2.tutorId.getValue(), AiLessonHistoryActivity.class);
                return;
        }
    }
}
