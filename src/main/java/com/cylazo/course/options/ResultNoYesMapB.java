/*
 * Result ordinal to case table covering only No 1 and Yes 2; Warn and any other constant keep 0.
 */
package com.cylazo.course.options;

import com.cylazo.ext.Result;

public abstract class ResultNoYesMapB {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[Result.values().length];
        try {
            is[Result.No.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Result.Yes.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
