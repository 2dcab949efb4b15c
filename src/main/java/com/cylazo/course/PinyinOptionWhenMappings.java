/*
 * Table filled at class load and indexed by SettingOptionsLayout.Type ordinal, holding 1 for
 * Pinyin and 0 for every other type.
 */
package com.cylazo.course;

import com.cylazo.main.view.SettingOptionsLayout;

// Maps SettingOptionsLayout.Type ordinals to switch case indexes.
public abstract class PinyinOptionWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[SettingOptionsLayout.Type.values().length];
        try {
            iArr[SettingOptionsLayout.Type.Pinyin.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
