/*
 * Supplies a session preview label by kind: 0 gives session_type_image, 1 gives
 * session_type_video, and any other kind gives message_update.
 */
package com.cylazo.talk.adapter;

import android.content.Context;

import com.cylazo.R;

import kotlin.jvm.functions.Function0;

public final class SessionTypeTextProvider implements Function0<Object>  {
    // selects which string resource is returned
    public final int kind;
    public final TalkSessionAdapter holder;
    public SessionTypeTextProvider(TalkSessionAdapter holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }
    @Override
    public Object invoke() {
        Context context;
        String s;
        switch (this.kind) {
            case 0: {
                // Unlike the other text providers in this package, this one applies no
                // empty-string fallback: with no adapter context the result is null, so callers
                // must handle null.
                s = (context = holder.context) != null ? context.getString(R.string.session_type_image) : null;
                return s;
            }
            case 1: {
                s = (context = holder.context) != null ? context.getString(R.string.session_type_video) : null;
                return s;
            }
            // Covers every kind other than 0 and 1.
            default: {
                s = (context = holder.context) != null ? context.getString(R.string.message_update) : null;
                return s;
            }
        }
    }
}
