/*
 * Maps each SettingOptionsLayout.Type ordinal to a switch case number: Pinyin to 1, Tr to 2, Speed
 * to 3, and every other constant to 0.
 */
package com.cylazo.discover;

import com.cylazo.main.view.SettingOptionsLayout;

public abstract class SettingOptionsSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SettingOptionsLayout.Type.values().length];
        // Each entry is guarded by NoSuchFieldError, so a missing constant leaves its slot at 0
        // rather than failing class loading.
        try {
            mapping[SettingOptionsLayout.Type.Pinyin.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SettingOptionsLayout.Type.Tr.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[SettingOptionsLayout.Type.Speed.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
