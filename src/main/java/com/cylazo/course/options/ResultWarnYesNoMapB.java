/*
 * Maps Result ordinals to case numbers Warn 1, Yes 2, No 3, each guarded so a missing constant
 * keeps 0.
 */
package com.cylazo.course.options;

import com.cylazo.ext.Result;

public abstract class ResultWarnYesNoMapB {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[Result.values().length];
        try {
            is[Result.Warn.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Result.Yes.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Result.No.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
