/*
 * Builds, once at class load, a table indexed by FontChangeType ordinal holding 1 for SCALE, 2 for
 * COLOR_PINYIN and 3 for ALL, so a switch can branch on these fixed case numbers; every other slot
 * stays 0.
 */
package app.font;

import com.cylazo.font.FontChangeType;

public abstract class FontChangeTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[FontChangeType.values().length];
        try {
            is[FontChangeType.SCALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FontChangeType.COLOR_PINYIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[FontChangeType.ALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
