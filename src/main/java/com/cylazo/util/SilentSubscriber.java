package com.cylazo.util;

import rx.Subscriber;

/**
 * Subscriber that ignores completion and errors; subclasses only handle onNext.
 */
public abstract class SilentSubscriber extends Subscriber {
    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
    }

}
