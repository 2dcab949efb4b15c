/*
 * Fires a SynthesisTimer's callback for SynthesisCoordinator at a later time, but only while the
 * captured request id is still active in the coordinator's requestTracker.
 */
package com.cylazo.sparring.speech.coordinator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics.SynthesisTimer;
import provider.TimerHandle;

public final class SpeechCallbackAction implements Function0 {
    public final SynthesisCoordinator coordinator;
    public final long requestId;
    public final TimerHandle handle;

    /**
     * The handle is taken as a SynthesisTimer but stored as a TimerHandle, so the cast back to
     * SynthesisTimer in invoke holds for every instance built here.
     */
    public SpeechCallbackAction(SynthesisCoordinator coordinator, long requestId, SynthesisTimer handle) {
        this.coordinator = coordinator;
        this.requestId = requestId;
        this.handle = handle;
    }

    @Override
    public final Object invoke() {
        // Only run the callback while this request is still the active one.
        if (coordinator.requestTracker.isActive(requestId)) {
            TimerHandle handle = this.handle;
            // A null handle is allowed, and the callback is then skipped.
            if (handle != null) {
                ((SynthesisTimer) handle).callback.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
