/*
 * Table filled once at class load and indexed by CoinType ordinal. It holds 1 to 4 for Test,
 * TestSpeak, Speak and Write, and 0 for any other constant.
 */
package com.cylazo.course;

import com.cylazo.ext.CoinType;

// Maps CoinType ordinals to switch case indexes.
public abstract class CoinTypeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[CoinType.values().length];
        // Each entry has its own try, so a constant absent from the CoinType present at runtime
        // leaves only its slot at 0 and does not fail the initializer.
        try {
            iArr[CoinType.Test.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CoinType.TestSpeak.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CoinType.Speak.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CoinType.Write.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
