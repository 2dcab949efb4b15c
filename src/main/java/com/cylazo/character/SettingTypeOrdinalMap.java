package com.cylazo.character;

import com.cylazo.main.view.SettingOptionsLayout;

/**
 * Same guarded mapping as ResultOrdinalMap; only Pinyin maps to case 1.
 */
public abstract class SettingTypeOrdinalMap {
    // Maps SettingOptionsLayout.Type ordinals to the case labels used by switch statements.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SettingOptionsLayout.Type.values().length];
        try {
            mapping[SettingOptionsLayout.Type.Pinyin.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
