/*
 * Posted task that passes its callback to the completion activity's continueAfterReward. The kind
 * field is stored and switched on, but each branch makes that same call.
 */
package com.cylazo.discover2;

import kotlin.jvm.functions.Function0;

public final class LessonActivityRunnable implements Runnable {

    public final int kind;
    public final Discover2CompleteActivity activity;
    public final Function0 callback;

    public LessonActivityRunnable(Discover2CompleteActivity activity, Function0 callback, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                activity.continueAfterReward(callback);
                return;
            default:
                activity.continueAfterReward(callback);
        }
    }
}
