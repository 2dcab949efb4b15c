/*
 * Runs one of several SparringChatResultActivity actions, picked by an integer code, as a Kotlin
 * no-argument callback that returns Unit, so it can be passed wherever a Function0<Unit> is
 * expected.
 */
package com.cylazo.sparring;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatResultAction implements Function0<Unit> {
    // Selects which action this callback runs.
    public final int action;
    public final SparringChatResultActivity activity;

    public ChatResultAction(SparringChatResultActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        SparringChatResultActivity activity = this.activity;
        switch (this.action) {
            // Codes 0 and 3 both close the screen; ChatResultClickListener builds this action with
            // code 3 for its exit dialog.
            case 0:
                activity.finish();
                return Unit.INSTANCE;
            case 1:
                activity.retryChat();
                return Unit.INSTANCE;
            case 2:
                // Opens the report under the fixed key ai_scene_report.
                activity.openReport("ai_scene_report");
                return Unit.INSTANCE;
            case 3:
                activity.finish();
                return Unit.INSTANCE;
            // Code 1 and any unlisted code retry the chat.
            default:
                activity.retryChat();
                return Unit.INSTANCE;
        }
    }
}
