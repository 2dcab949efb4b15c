/*
 * Holds the inputs of one selection-handle update: current and previous position, layout
 * coordinates, whether it is the start handle, the existing selection and a layout result. It also
 * keeps an empty o0_2 map, a list and three int slots, all of which start at -1.
 */
package androidx.compose.foundation.text.selection;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

public final class w_2 {
    public final long a;
    public final long b;
    public final androidx.compose.ui.layout.u_2 c;
    public final boolean d;
    public final m_2 e;
    public final b0_2 f;
    public final androidx.collection.o0_2 g;
    public final ArrayList h;
    public int i;
    public int j;
    public int k;

    public w_2(long position, long previousPosition, androidx.compose.ui.layout.u_2 coordinates, boolean isStartHandle, m_2 selection, b0_2 textLayoutResult) {
        this.a = position;
        this.b = previousPosition;
        this.c = coordinates;
        this.d = isStartHandle;
        this.e = selection;
        this.f = textLayoutResult;
        int ignored = androidx.collection.w_2.a;
        this.g = new androidx.collection.o0_2(6);
        this.h = new ArrayList<>();
        this.i = -1;
        this.j = -1;
        this.k = -1;
    }

    // An unassigned slot (-1) is resolved from the two directions relative to slot k.
    public final int a(int offset, Direction previous, Direction current) {
        if (offset == -1) {
            // y_2.c returns current unless current is ON, in which case previous decides. With k =
            // 4, BEFORE gives 3, ON gives 4, and AFTER returns offset unchanged, which is still
            // -1.
            Direction direction = y_2.c(previous, current);
            switch (direction) {
                case BEFORE:
                    return this.k - 1;
                case ON:
                    return this.k;
                case AFTER:
                    return offset;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return offset;
    }
}
