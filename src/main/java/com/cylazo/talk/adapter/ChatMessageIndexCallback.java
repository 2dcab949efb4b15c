/*
 * Receives a selected menu index from a Kotlin callback and hands it, together with the bound
 * message, to the adapter's onMessageMenuClick; the kind value does not change the outcome.
 */
package com.cylazo.talk.adapter;

import com.cylazo.model.ChatMessageModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatMessageIndexCallback implements Function1<Object, Unit> {
    // every kind forwards the chosen menu index to the adapter
    public final int kind;
    public final TalkChatAdapter adapter;
    public final ChatMessageModel message;
    public ChatMessageIndexCallback(int kind, ChatMessageModel message, TalkChatAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
        this.message = message;
    }
    @Override
    public Unit invoke(Object o) {
        // The argument must be a boxed Integer: any other type throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        int index = (Integer) o;
        switch (this.kind) {
            case 0: {
                adapter.onMessageMenuClick(index, message);
                // Unit.INSTANCE is returned because Function1 must yield a value even though
                // nothing is produced.
                return Unit.INSTANCE;
            }
            case 1: {
                adapter.onMessageMenuClick(index, message);
                return Unit.INSTANCE;
            }
            case 2: {
                adapter.onMessageMenuClick(index, message);
                return Unit.INSTANCE;
            }
            default: {
                adapter.onMessageMenuClick(index, message);
                return Unit.INSTANCE;
            }
        }
    }
}
