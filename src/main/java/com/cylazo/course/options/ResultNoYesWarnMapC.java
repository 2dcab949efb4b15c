/*
 * Lookup from Result ordinal to case number, No 1, Yes 2, Warn 3; NoSuchFieldError on any constant
 * leaves that slot 0.
 */
package com.cylazo.course.options;

import com.cylazo.ext.Result;

public abstract class ResultNoYesWarnMapC {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[Result.values().length];
        try {
            is[Result.No.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Result.Yes.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Result.Warn.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
