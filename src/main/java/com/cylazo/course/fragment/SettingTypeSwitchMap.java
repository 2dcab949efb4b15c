/*
 * Table from each SettingOptionsLayout.Type ordinal to a switch case number: Pinyin 1, Tr 2, Speed
 * 3. Any other constant keeps 0, and a constant absent at runtime is skipped by catching
 * NoSuchFieldError.
 */
package com.cylazo.course.fragment;

import com.cylazo.main.view.SettingOptionsLayout;

public abstract class SettingTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[SettingOptionsLayout.Type.values().length];
        try {
            is[SettingOptionsLayout.Type.Pinyin.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingOptionsLayout.Type.Tr.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingOptionsLayout.Type.Speed.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
