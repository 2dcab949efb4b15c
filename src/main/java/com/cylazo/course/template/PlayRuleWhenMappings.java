/*
 * Lookup table from PlayRule ordinals to small case numbers (User to 1, System to 2), so code can
 * switch on plain ints.
 */
package com.cylazo.course.template;

import com.cylazo.course.util.PlayRule;

public abstract class PlayRuleWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized by the enum's value count, so every ordinal has a slot. Rules not
        // listed keep 0, and each NoSuchFieldError catch leaves its slot 0 rather than failing
        // class initialization.
        int[] is = new int[PlayRule.values().length];
        try {
            is[PlayRule.User.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlayRule.System.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
