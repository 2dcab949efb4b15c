package com.cylazo.base;

import com.cylazo.ext.Result;

/**
 * Switch mapping that tolerates a missing enum constant.
 */
public abstract class ResultOrdinalMap {
    // Maps Result ordinals to the case labels used by switch statements.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Result.values().length];
        try {
            mapping[Result.Yes.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
