/*
 * Selection helpers over a text layout result. a picks a resolved text direction for an offset. b
 * builds an l0_2 handle description, with an optional m_2 selection taken from a packed range. c
 * merges two Direction values.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.text.style.ResolvedTextDirection;

import kotlin.NoWhenBranchMatchedException;

public abstract class y_2 {

    public static final ResolvedTextDirection a(androidx.compose.ui.text.o0_2 layoutResult, int offset) {
        if (layoutResult.a.a.length() != 0) {
            int lineIndex = layoutResult.f(offset);
            // A neighbouring offset on the same line selects the first lookup, otherwise the second one is used.
            if (offset != 0 && lineIndex == layoutResult.f(offset - 1) || offset != layoutResult.a.a.b.length() && lineIndex == layoutResult.f(offset + 1)) {
                return layoutResult.a(offset);
            }
        }
        // Empty text falls through to j. So does an offset whose neighbours both lie on other
        // lines or past the text ends.
        return layoutResult.j(offset);
    }

    /**
     * When skipSelection is true the selection stays null. The three offsets and the layout go to
     * k_2 unchanged, together with the fixed values 1L and 1.
     */
    public static final l0_2 b(androidx.compose.ui.text.o0_2 layoutResult, int firstOffset, int secondOffset, int thirdOffset, long range, boolean skipSelection, boolean isStartHandle) {
        m_2 selection;
        if (skipSelection) {
            selection = null;
        } else {
            int ignored = androidx.compose.ui.text.q0_2.c;
            // The range packs the start in the high 32 bits and the end in the low 32 bits.
            int start = (int) (range >> 32);
            ResolvedTextDirection startDirection = a(layoutResult, start);
            l_2 startAnchor = new l_2(startDirection, start, 1L);
            // Example: a range of (2L << 32) | 5 gives start 2 and end 5, and each anchor gets its
            // own direction from a.
            int end = (int) (0xffffffffL & range);
            ResolvedTextDirection endDirection = a(layoutResult, end);
            l_2 endAnchor = new l_2(endDirection, end, 1L);
            boolean reversed = androidx.compose.ui.text.q0_2.g(range);
            selection = new m_2(startAnchor, endAnchor, reversed);
        }
        k_2 info = new k_2(1L, 1, firstOffset, secondOffset, thirdOffset, layoutResult);
        return new l0_2(isStartHandle, 1, 1, selection, info);
    }

    public static final Direction c(Direction that, Direction other) {
        int[] mapping = x_2.$EnumSwitchMapping$0;
        // other decides alone when it is BEFORE or AFTER, and that is returned only when other is
        // ON. So c(AFTER, ON) is AFTER and c(AFTER, BEFORE) is BEFORE.
        switch (mapping[other.ordinal()]) {
            case 1:
                return Direction.BEFORE;
            case 2:
                switch (mapping[that.ordinal()]) {
                    case 1:
                        return Direction.BEFORE;
                    case 2:
                        return Direction.ON;
                    case 3:
                        return Direction.AFTER;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            case 3:
                return Direction.AFTER;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
