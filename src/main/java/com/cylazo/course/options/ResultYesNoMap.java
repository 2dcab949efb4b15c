/*
 * Result ordinal to case table covering Yes 1 and No 2 only; Warn and any other constant keep 0.
 */
package com.cylazo.course.options;

import com.cylazo.ext.Result;

public abstract class ResultYesNoMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[Result.values().length];
        try {
            is[Result.Yes.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Result.No.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
