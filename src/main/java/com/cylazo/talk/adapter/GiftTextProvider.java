/*
 * Supplies one of two gift message strings from the adapter's context: kind 0 gives gift_send_to
 * and every other kind gives gift_chat_receive_format.
 */
package com.cylazo.talk.adapter;

import android.content.Context;

import com.cylazo.R;

import kotlin.jvm.functions.Function0;

public final class GiftTextProvider implements Function0<Object> {
    // selects which string resource is returned
    public final int kind;
    public final TalkChatAdapter holder;
    public GiftTextProvider(TalkChatAdapter holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }
    @Override
    public Object invoke() {
        Context context;
        String nonNullString;
        switch (this.kind) {
            case 0: {
                // The context is read on each call. When it is null the result is an empty string,
                // never null, so callers can use the value directly.
                nonNullString = (context = holder.context) != null ? context.getString(R.string.gift_send_to) : null;
                if (nonNullString == null) {
                    nonNullString = "";
                }
                return nonNullString;
            }
            // Covers kind 1 and any other value.
            default: {
                nonNullString = (context = holder.context) != null ? context.getString(R.string.gift_chat_receive_format) : null;
                if (nonNullString == null) {
                    nonNullString = "";
                }
                return nonNullString;
            }
        }
    }
}
