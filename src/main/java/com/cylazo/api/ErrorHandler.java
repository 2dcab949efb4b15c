/*
 * Wraps an action, a tag and a listener as a Function1. The Function1 casts its argument to
 * Throwable and passes all four to HttpUtil$ai$2$1.handleError, returning that result.
 */
package com.cylazo.api;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.f0_2;

public final class ErrorHandler implements Function1 {
    public final Function1 action;
    public final String tag;
    public final f0_2 listener;

    public ErrorHandler(Function1 action, String tag, f0_2 listener) {
        this.action = action;
        this.tag = tag;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object arg) {
        f0_2 listener = this.listener;
        Throwable throwable = (Throwable)arg;
        return HttpUtil$ai$2$1.handleError(action, tag, listener, throwable);
    }
}
