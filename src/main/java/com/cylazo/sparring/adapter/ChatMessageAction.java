/*
 * Function0 callback that hands one ChatMessageModel and its SparringChatResultBinding2 to
 * SparringChatAdapter2.handleMessage. All three are captured at construction so that the call can
 * run later.
 */
package com.cylazo.sparring.adapter;

import com.cylazo.model.ChatMessageModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.binding2.SparringChatResultBinding2;

public final class ChatMessageAction implements Function0<Unit> {
    public final int action;
    public final SparringChatAdapter2 adapter;
    /**
     * invoke passes the model and binding captured here, not whatever the adapter holds when it
     * runs.
     */
    public final ChatMessageModel model;
    public final SparringChatResultBinding2 binding;

    public ChatMessageAction(SparringChatAdapter2 adapter, ChatMessageModel model, int action, SparringChatResultBinding2 binding) {
        this.action = action;
        this.adapter = adapter;
        this.model = model;
        this.binding = binding;
    }

    @Override
    public final Unit invoke() {
        // Both branches make the same call, so the action code does not change the outcome.
        switch (this.action) {
            case 0: {
                ChatMessageModel model = this.model;
                SparringChatResultBinding2 binding = this.binding;
                adapter.handleMessage(model, binding);
                return Unit.INSTANCE;
            }
            default: {
                ChatMessageModel model = this.model;
                SparringChatResultBinding2 binding = this.binding;
                adapter.handleMessage(model, binding);
                return Unit.INSTANCE;
            }
        }
    }
}
