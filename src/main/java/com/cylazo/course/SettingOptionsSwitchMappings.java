/*
 * Table filled at class load and indexed by SettingOptionsLayout.Type ordinal. It gives 1, 2 and 3
 * for Pinyin, Tr and Speed, and 0 for any other type.
 */
package com.cylazo.course;

import com.cylazo.main.view.SettingOptionsLayout;

// Maps SettingOptionsLayout.Type ordinals to switch case indexes.
public abstract class SettingOptionsSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[SettingOptionsLayout.Type.values().length];
        // Each assignment has its own try, so a type missing at runtime leaves only its own slot
        // at 0.
        try {
            iArr[SettingOptionsLayout.Type.Pinyin.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SettingOptionsLayout.Type.Tr.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SettingOptionsLayout.Type.Speed.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
