/*
 * Result ordinal to switch case table: Yes 1, No 2, Warn 3. Each entry sits in its own try, so a
 * missing constant leaves 0.
 */
package com.cylazo.course.options;

import com.cylazo.ext.Result;

public abstract class ResultYesNoWarnMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[Result.values().length];
        try {
            is[Result.Yes.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Result.No.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Result.Warn.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
