/*
 * Maps Result ordinals to switch case numbers No 1, Yes 2, Warn 3, each in its own try so a
 * missing constant keeps 0.
 */
package com.cylazo.course.options;

import com.cylazo.ext.Result;

public abstract class ResultNoYesWarnMap {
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
