/*
 * Lookup table indexed by RequestMode ordinal, giving 1 for FULL_PAGE, 2 for PAGINATION and 3 for
 * SILENT_REFRESH.
 */
package app.discover.sync;

import com.cylazo.discover2.util.Discover2LessonListRules;

public abstract class RequestModeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Discover2LessonListRules.RequestMode.values().length];
        // Each constant is set in its own try, so one that cannot be resolved at run time leaves
        // its slot at 0 without stopping the others.
        try {
            mapping[Discover2LessonListRules.RequestMode.FULL_PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Discover2LessonListRules.RequestMode.PAGINATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Discover2LessonListRules.RequestMode.SILENT_REFRESH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
