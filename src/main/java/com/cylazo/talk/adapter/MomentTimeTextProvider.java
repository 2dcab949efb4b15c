/*
 * Supplies moment time and reply labels from the adapter's context, chosen by kind. Kind 0 gives
 * moment_time_now, kinds 1 and 2 give the two time format strings, and any other kind gives
 * more_reply.
 */
package com.cylazo.talk.adapter;

import android.content.Context;

import com.cylazo.R;

import kotlin.jvm.functions.Function0;

public final class MomentTimeTextProvider implements Function0<Object> {
    // selects which string resource is returned
    public final int kind;
    public final TalkBaseAdapter holder;
    public MomentTimeTextProvider(TalkBaseAdapter holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }
    @Override
    public Object invoke() {
        Context context;
        String nonNullString;
        switch (this.kind) {
            case 0: {
                // Each branch reads the context on every call and returns an empty string instead
                // of null when the context is missing.
                nonNullString = (context = holder.context) != null ? context.getString(R.string.moment_time_now) : null;
                if (nonNullString == null) {
                    nonNullString = "";
                }
                return nonNullString;
            }
            case 1: {
                // The format string is returned unformatted, exactly as getString with no format
                // arguments gives it.
                nonNullString = (context = holder.context) != null ? context.getString(R.string.moment_time_format_1) : null;
                if (nonNullString == null) {
                    nonNullString = "";
                }
                return nonNullString;
            }
            case 2: {
                nonNullString = (context = holder.context) != null ? context.getString(R.string.moment_time_format_2) : null;
                if (nonNullString == null) {
                    nonNullString = "";
                }
                return nonNullString;
            }
            default: {
                // Any kind other than 0 to 2, including negative values, lands here.
                nonNullString = (context = holder.context) != null ? context.getString(R.string.more_reply) : null;
                if (nonNullString == null) {
                    nonNullString = "";
                }
                return nonNullString;
            }
        }
    }
}
