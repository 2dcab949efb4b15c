/*
 * Two lookup tables turn enum ordinals into switch case numbers: Result No, Yes and Warn become 1,
 * 2 and 3, and FontScaleLevel L2 to L5 become 1 to 4. Each entry has its own try, so a constant
 * absent at runtime is skipped without failing class setup.
 */
package com.cylazo.course.options;

import com.cylazo.ext.Result;
import com.cylazo.font.FontScaleLevel;

public abstract class ResultFontScaleMap {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] is = new int[Result.values().length];
        try {
            is[Result.No.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Result.Yes.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Result.Warn.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
        // Any FontScaleLevel constant other than L2 to L5 keeps 0 and so matches no numbered case.
        int[] is1 = new int[FontScaleLevel.values().length];
        try {
            is1[FontScaleLevel.L2.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[FontScaleLevel.L3.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[FontScaleLevel.L4.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[FontScaleLevel.L5.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = is1;
    }
}
