/*
 * Kotlin two-argument callback that forwards a pair of integer positions to one of the history
 * activity's four list adapters, picked by the mode given at construction. It reads the adapter
 * field at call time, so it uses whatever adapter the activity currently holds.
 */
package com.cylazo.ai;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AiHistoryItemMovedCallback implements Function2 {
    public final AiHistoryActivity activity;
    public final int mode;

    public AiHistoryItemMovedCallback(AiHistoryActivity aiHistoryActivity, int i) {
        this.mode = i;
        this.activity = aiHistoryActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Both arguments are unboxed to int, so a null or non-Integer argument fails here before
        // any adapter is touched.
        int first = (Integer) p1;
        int second = (Integer) p2;
        // Mode 0 uses fourthAdapter, modes 1 and 3 both use firstAdapter, mode 2 uses
        // secondAdapter, and any other value uses thirdAdapter. For example, mode 2 called with 3
        // and 5 ends in secondAdapter.x(3, 5).
        switch (this.mode) {
            case 0: {
                androidx.recyclerview.widget.q0_2 recyclerViewAdapter = this.activity.fourthAdapter;
                // A null adapter is skipped silently, and Unit is still returned.
                if (recyclerViewAdapter != null) {
                    recyclerViewAdapter.x(first, second);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.recyclerview.widget.q0_2 recyclerViewAdapter = this.activity.firstAdapter;
                if (recyclerViewAdapter != null) {
                    recyclerViewAdapter.x(first, second);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.recyclerview.widget.q0_2 recyclerViewAdapter = this.activity.secondAdapter;
                if (recyclerViewAdapter != null) {
                    recyclerViewAdapter.x(first, second);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.recyclerview.widget.q0_2 recyclerViewAdapter = this.activity.firstAdapter;
                if (recyclerViewAdapter != null) {
                    recyclerViewAdapter.x(first, second);
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.recyclerview.widget.q0_2 recyclerViewAdapter = this.activity.thirdAdapter;
                if (recyclerViewAdapter != null) {
                    recyclerViewAdapter.x(first, second);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
