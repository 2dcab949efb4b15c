/*
 * Table filled at class load, one slot per SettingOptionsLayout.Type ordinal, with Pinyin, Tr and
 * Speed set to 1, 2 and 3 and every other slot left at 0.
 */
package com.cylazo.course;

import com.cylazo.main.view.SettingOptionsLayout;

// Maps SettingOptionsLayout.Type ordinals to switch case indexes.
public abstract class SettingOptionsWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[SettingOptionsLayout.Type.values().length];
        // Separate try blocks keep one missing constant from aborting the whole table; its slot
        // simply stays 0.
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
