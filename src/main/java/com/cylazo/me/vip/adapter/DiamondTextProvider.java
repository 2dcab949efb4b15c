/*
 * Supplies a label string for the diamond adapter, chosen by type. Type 0 gives the diamond_send
 * text and any other type gives the diamond_discount text. Each branch returns an empty string
 * when the holder's context is null or the lookup yields null, so callers always get a String.
 */
package com.cylazo.me.vip.adapter;

import com.cylazo.R;

import kotlin.jvm.functions.Function0;

public final class DiamondTextProvider implements Function0 {

    public final int type;
    public final DiamondAdapter holder;

    public DiamondTextProvider(DiamondAdapter holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        // Only 0 is special; every other type value falls into the discount branch.
        switch (this.type) {
            case 0:
                // Reading context through the holder at call time means a cleared context yields
                // "" instead of throwing.
                if (holder.context != null) {
                    String result = holder.context.getString(R.string.diamond_send);
                    if (result == null) {
                        return "";
                    } else {
                        return result;
                    }
                } else {
                    return "";
                }
            default:
                if (holder.context != null) {
                    String result = holder.context.getString(R.string.diamond_discount);
                    if (result == null) {
                        return "";
                    } else {
                        return result;
                    }
                } else {
                    return "";
                }
        }
    }



}
