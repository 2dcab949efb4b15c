/*
 * Delivers a RecognitionResult from RecognitionCoordinator to a listener at a later time: code 0
 * sends it through onResult and any other code through onFinalResult. The request id captured at
 * construction is checked against the coordinator's requestTracker when invoke runs, so a result
 * for a request that has since been replaced by nextId or released is dropped.
 */
package com.cylazo.sparring.speech.coordinator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import provider.RecognitionListener;
import speech.provider.RecognitionResult;
import com.cylazo.sparring.speech.coordinator.RecognitionCallback;

public final class ScheduledSpeechAction implements Function0 {
    public final int action;
    public final RecognitionCoordinator coordinator;
    public final long requestId;
    public final RecognitionListener listener;
    public final RecognitionResult result;

    /**
     * The listener parameter is declared as RecognitionCallback but stored as RecognitionListener,
     * so a RecognitionCallback has to be usable as a RecognitionListener.
     */
    public ScheduledSpeechAction(RecognitionCoordinator coordinator, long requestId, RecognitionCallback listener, RecognitionResult result, int action) {
        this.action = action;
        this.coordinator = coordinator;
        this.requestId = requestId;
        this.listener = listener;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        // Only deliver to the listener while this request is still the active one.
        switch (this.action) {
            case 0:
                // The check runs at invoke time, not at construction: if this action captured id 7
                // and nextId has since issued 8, isActive(7) is false and nothing is delivered.
                if (coordinator.requestTracker.isActive(requestId)) {
                    RecognitionListener listener = this.listener;
                    // A null listener is allowed, and delivery is then skipped.
                    if (listener != null) {
                        listener.onResult(result);
                    }
                }
                return Unit.INSTANCE;
            default:
                if (coordinator.requestTracker.isActive(requestId)) {
                    RecognitionListener listener = this.listener;
                    if (listener != null) {
                        listener.onFinalResult(result);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
