/*
 * Holds an int array indexed by SettingOptionsLayout.Type ordinal, in which only Pinyin maps to 1
 * and every other type stays 0.
 */
package com.cylazo.course.pinyin;

import com.cylazo.main.view.SettingOptionsLayout;

public abstract class SettingTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[SettingOptionsLayout.Type.values().length];
        try {
            // If Pinyin is absent at run time, the NoSuchFieldError is swallowed and its slot
            // keeps 0.
            iArr[SettingOptionsLayout.Type.Pinyin.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
