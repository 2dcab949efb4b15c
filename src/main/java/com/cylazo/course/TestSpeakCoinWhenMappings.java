/*
 * Table filled at class load and indexed by CoinType ordinal, with 1 for TestSpeak and 0 for every
 * other coin type.
 */
package com.cylazo.course;

import com.cylazo.ext.CoinType;

// Maps CoinType ordinals to switch case indexes.
public abstract class TestSpeakCoinWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[CoinType.values().length];
        try {
            iArr[CoinType.TestSpeak.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
