/*
 * Supplies labels from the holder's context by kind: 0 gives views_vip_num_format, 1 gives
 * views_vip_today, 2 gives views_vip_month, and any other kind gives views_vip_halfyear.
 */
package com.cylazo.talk.adapter;

import android.content.Context;

import com.cylazo.R;

import kotlin.jvm.functions.Function0;

public final class VipTextProvider implements Function0<Object> {
    // selects which string resource is returned
    public final int kind;
    public final VipStringsHolder holder;
    public VipTextProvider(VipStringsHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }
    @Override
    public Object invoke() {
        Context context;
        String nonNullString;
        switch (this.kind) {
            case 0: {
                // The context is read on each call, and with no context the label is an empty
                // string, never null. The format string is returned unformatted.
                nonNullString = (context = holder.context) != null ? context.getString(R.string.views_vip_num_format) : null;
                if (nonNullString == null) {
                    nonNullString = "";
                }
                return nonNullString;
            }
            case 1: {
                nonNullString = (context = holder.context) != null ? context.getString(R.string.views_vip_today) : null;
                if (nonNullString == null) {
                    nonNullString = "";
                }
                return nonNullString;
            }
            case 2: {
                nonNullString = (context = holder.context) != null ? context.getString(R.string.views_vip_month) : null;
                if (nonNullString == null) {
                    nonNullString = "";
                }
                return nonNullString;
            }
            default: {
                // Kind 3 and every other value outside 0 to 2 land here.
                nonNullString = (context = holder.context) != null ? context.getString(R.string.views_vip_halfyear) : null;
                if (nonNullString == null) {
                    nonNullString = "";
                }
                return nonNullString;
            }
        }
    }
}
