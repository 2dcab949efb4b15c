package com.cylazo.learning.hanzi.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Holds the observable triggers and flags of the writing grid so taps outside the board and
 * toggles survive recomposition. Each trigger is a counter: bumping it asks the board to act once.
 */
public final class HanziGridState {
    public final MutableIntState skipTrigger;
    public final MutableIntState hintTrigger;
    public final MutableIntState restartTrigger;
    public final MutableIntState demoTrigger;
    public final MutableState<Boolean> outlineVisible;
    public final MutableState<Boolean> inputLocked;

    /**
     * The triggers all start at zero; only the two flags take caller-supplied initial values.
     */
    public HanziGridState(boolean outlineVisible, boolean inputLocked) {
        this.skipTrigger = SnapshotIntStateKt.mutableIntStateOf(0);
        this.hintTrigger = SnapshotIntStateKt.mutableIntStateOf(0);
        this.restartTrigger = SnapshotIntStateKt.mutableIntStateOf(0);
        this.demoTrigger = SnapshotIntStateKt.mutableIntStateOf(0);
        this.outlineVisible = SnapshotStateKt.mutableStateOf(outlineVisible, SnapshotStateKt.structuralEqualityPolicy());
        this.inputLocked = SnapshotStateKt.mutableStateOf(inputLocked, SnapshotStateKt.structuralEqualityPolicy());
    }
}
