/*
 * Builds, once at class load, a table indexed by FontRole ordinal that numbers eight pinyin roles
 * 1 to 8 in the order assigned, so a switch can branch on these fixed case numbers; the slot for
 * PINYIN_AI, for example, holds 5, and every other role maps to 0.
 */
package app.font;

import com.cylazo.font.FontRole;

public abstract class FontRoleMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[FontRole.values().length];
        // Each assignment catches NoSuchFieldError, so a constant missing from the FontRole loaded
        // at runtime leaves its slot 0 instead of failing class loading.
        try {
            is[FontRole.PINYIN_SUBJECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FontRole.PINYIN_SUBJECT_MAX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[FontRole.PINYIN_OPTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[FontRole.PINYIN_SESSION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[FontRole.PINYIN_AI.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[FontRole.PINYIN_DISCOVER2_SENTENCE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[FontRole.PINYIN_DISCOVER2_READ_TOPIC.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[FontRole.PINYIN_DISCOVER2_READ_CARD.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
