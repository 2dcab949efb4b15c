/*
 * Lookup table from each lesson-list failure action's ordinal to a 1-based case number (network
 * error 1, pagination retry 2, keep content 3). Unset ordinals stay 0, and each NoSuchFieldError
 * catch lets the table build even if a constant is absent at runtime.
 */
package com.cylazo.discover2;

import com.cylazo.discover2.util.Discover2LessonListRules;

public abstract class FailureActionSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[Discover2LessonListRules.FailureAction.values().length];
        try {
            iArr[Discover2LessonListRules.FailureAction.SHOW_NETWORK_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Discover2LessonListRules.FailureAction.SHOW_PAGINATION_RETRY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Discover2LessonListRules.FailureAction.KEEP_CURRENT_CONTENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
