/*
 * No-argument Kotlin callback that makes AiTransActivity refresh its state and returns Unit. Both
 * modes do the same thing, so the mode only distinguishes instances.
 */
package com.cylazo.ai;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AiTransCallback implements Function0 {
    public final AiTransActivity activity;
    public final int mode;

    public AiTransCallback(AiTransActivity aiTransActivity, int i) {
        this.mode = i;
        this.activity = aiTransActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Returning Unit.INSTANCE satisfies the Function0 contract for a call that has no
                // result.
                this.activity.refreshState();
                return Unit.INSTANCE;
            default:
                this.activity.refreshState();
                return Unit.INSTANCE;
        }
    }
}
