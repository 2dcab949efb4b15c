/*
 * Owns one SnapshotStateList, created empty when the holder is built.
 */
package com.cylazo.learning.hanzi.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class SnapshotListHolder {
    public final SnapshotStateList items = new SnapshotStateList();
}
