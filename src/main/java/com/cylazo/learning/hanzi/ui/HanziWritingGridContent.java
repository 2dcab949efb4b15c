/*
 * Stores every argument of one HanziWritingBoard call so that the same call can be run again later
 * through Function2.invoke with a fresh composer. The constructor copies the arguments into final
 * fields, and invoke forwards them unchanged and in declaration order, together with the composer.
 */
package com.cylazo.learning.hanzi.ui;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.ui.r_2;

import com.cylazo.learning.hanzi.core.HanziWritingGridStyle;

import hanzi.writing.HanziWritingCharacterSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Restart block that re-invokes the writing board composable with the captured arguments. */
public final class HanziWritingGridContent implements Function2 {
    /**
     * Each field mirrors one HanziWritingBoard parameter and is read only by invoke.
     */
    public final float size;
    public final boolean enabled;
    public final HanziWritingCharacterSpec state;
    public final HanziGridState gridState;
    public final r_2 modifier;
    public final HanziWritingGridStyle style;
    public final boolean animated;
    public final Function0 onReset;
    public final Function1 onStyleChange;
    public final Function0 onDone;

    public HanziWritingGridContent(HanziWritingCharacterSpec state,
                            HanziGridState gridState, r_2 modifier, float size, boolean enabled, HanziWritingGridStyle style, boolean animated, Function0 onReset, Function1 onStyleChange, Function0 onDone, int changedFlags) {
        this.state = state;
        this.gridState = gridState;
        this.modifier = modifier;
        this.size = size;
        this.enabled = enabled;
        this.style = style;
        this.animated = animated;
        this.onReset = onReset;
        this.onStyleChange = onStyleChange;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Function2 passes untyped arguments, so the composer is cast back to m_2 before the board
        // call.
        m_2 composer = (m_2) composerArg;
        ((Integer) changedArg).intValue();
        // The change flags handed to the board are computed here with c0_2.D(1).
        int changed = c0_2.D(1);
        HanziWritingBoardKt.HanziWritingBoard(this.state, this.gridState, this.modifier, this.size, this.enabled, this.style, this.animated, this.onReset, this.onStyleChange, this.onDone, composer, changed);
        // Returns Unit after the call because Function2 must yield an Object.
        return Unit.INSTANCE;
    }
}
