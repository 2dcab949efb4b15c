/*
 * Handles clicks on SparringChatResultActivity: code 0 chooses between closing at once and asking
 * first, and every other code just closes the screen.
 */
package com.cylazo.sparring;

import android.view.View;

public final class ChatResultClickListener implements View.OnClickListener {
    // Selects which click action this listener runs.
    public final int action;
    public final SparringChatResultActivity activity;

    public ChatResultClickListener(SparringChatResultActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SparringChatResultActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // With isTutor true on the launching intent the screen closes directly; when the
                // extra is missing or false, an exit dialog gets a ChatResultAction with code 3,
                // which finishes the activity when run.
                if (activity.getIntent().getBooleanExtra("isTutor", false)) {
                    activity.finish();
                } else {
                    activity.showExitDialog(new ChatResultAction(activity, 3));
                }
                return;
            default:
                activity.finish();
                return;
        }
    }
}
