/*
 * Adapts one stored Function1 to ResultConsumer. Kind 0 sends each accepted value to
 * HttpUtil$ai$2$1.onResponse, and any other kind sends it to onError.
 */
package com.cylazo.api;

import kotlin.jvm.functions.Function1;

import callbacks.ResultConsumer;

public final class CallbackConsumer implements ResultConsumer {
    public final int kind;
    public final Function1 handler;

    public CallbackConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object arg) {
        // The handler is cast to the type that kind implies, so a handler of the wrong type throws
        // ClassCastException on the first accept.
        switch (kind) {
            case 0: {
                HttpUtil$ai$2$1.onResponse((ResponseBodyInvoker)handler, arg);
                break;
            }
            default: {
                HttpUtil$ai$2$1.onError((ErrorHandler)handler, arg);
                break;
            }
        }
    }
}
