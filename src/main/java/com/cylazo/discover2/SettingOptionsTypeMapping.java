/*
 * Maps each settings option type's ordinal to a 1-based case number (Speed 1, Tr 2). Unmapped
 * ordinals stay 0, and constants missing at runtime are tolerated.
 */
package com.cylazo.discover2;

import com.cylazo.main.view.SettingOptionsLayout;

public abstract class SettingOptionsTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[SettingOptionsLayout.Type.values().length];
        try {
            iArr[SettingOptionsLayout.Type.Speed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SettingOptionsLayout.Type.Tr.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
