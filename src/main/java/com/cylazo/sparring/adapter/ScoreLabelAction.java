/*
 * Lazily produces a localized score label from the adapter's context: code 0 gives the perfect
 * string, 1 the good string, and any other code the miss string. It implements raw Function0, so
 * callers receive an Object that holds a String.
 */
package com.cylazo.sparring.adapter;

import android.content.Context;

import com.cylazo.R;

import kotlin.jvm.functions.Function0;

public final class ScoreLabelAction implements Function0 {
    // 0 = perfect, 1 = good, anything else = miss.
    public final int action;
    public final SparringChatAdapter2 adapter;

    public ScoreLabelAction(SparringChatAdapter2 adapter, int action) {
        this.action = action;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                Context context = adapter.context;
                // With no context on the adapter the label is an empty string instead of null, so
                // callers can show it without a null check.
                if (context != null) {
                    String label = context.getString(R.string.sparring_perfect);
                    // A null from getString also falls back to the empty string.
                    if (label != null) {
                        return label;
                    }
                }
                return "";
            }
            case 1: {
                Context context = adapter.context;
                if (context != null) {
                    String label = context.getString(R.string.sparring_good);
                    if (label != null) {
                        return label;
                    }
                }
                return "";
            }
            // Code 2, a negative code, or any other value maps to the miss label.
            default: {
                Context context = adapter.context;
                if (context != null) {
                    String label = context.getString(R.string.sparring_miss);
                    if (label != null) {
                        return label;
                    }
                }
                return "";
            }
        }
    }
}
