/*
 * Lookup table indexed by SubmitDisposition ordinal giving 1 for CONFIRMED, 2 for
 * RETRYABLE_FAILURE and 3 for TERMINAL_FAILURE; any other ordinal reads 0.
 */
package app.discover.sync;

import com.cylazo.discover2.util.Discover2CompletionRules;

public abstract class SubmitDispositionMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Discover2CompletionRules.SubmitDisposition.values().length];
        // Separate try blocks keep one unresolvable constant from stopping the rest of the table
        // being filled.
        try {
            mapping[Discover2CompletionRules.SubmitDisposition.CONFIRMED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Discover2CompletionRules.SubmitDisposition.RETRYABLE_FAILURE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Discover2CompletionRules.SubmitDisposition.TERMINAL_FAILURE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
