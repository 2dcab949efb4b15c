package com.cylazo.learning.hanzi.ui;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.l1_2;

/**
 * Holds the observable transform and visibility state for the writing grid so gestures and toggles
 * survive recomposition.
 */
public final class HanziGridState {
    public final k1_2 offsetX;
    public final k1_2 offsetY;
    public final k1_2 zoom;
    public final k1_2 rotation;
    public final l1_2 showStyleHint;
    public final l1_2 showDetail;

    /**
     * Offset, zoom and rotation all start at zero; only the two flags take caller-supplied initial
     * values.
     */
    public HanziGridState(boolean showStyleHint, boolean showDetail) {
        this.offsetX = c0_2.o(0);
        this.offsetY = c0_2.o(0);
        this.zoom = c0_2.o(0);
        this.rotation = c0_2.o(0);
        this.showStyleHint = c0_2.r(showStyleHint);
        this.showDetail = c0_2.r(showDetail);
    }
}
