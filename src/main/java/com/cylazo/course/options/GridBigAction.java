/*
 * Deferred actions for an OptionsLayoutGridBig, chosen by the action code, that keep the
 * exercise's item list in step with the grid's view order and handle submission. Code 0 rebuilds
 * the items in the order cascadeViews returns the views. Code 1 disables the action listener,
 * resets item states and marks the layout submitted. Any other code shuffles the grid and rebuilds
 * the items to match.
 */
package com.cylazo.course.options;

import android.view.View;

import anim.ViewAnimationsKt;

import com.cylazo.model.ExerciseItem;
import com.cylazo.model.ExerciseJson;

import guide.GuideActionListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GridBigAction implements Function0<Unit> {
    private final OptionsLayoutGridBig owner;
    private final int action;

    public GridBigAction(OptionsLayoutGridBig owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final Unit invoke() {
        switch (action) {
            case 0: {
                ExerciseJson exerciseJson = owner.exerciseJson;
                if (exerciseJson != null) {
                    ArrayList<ExerciseItem> items = exerciseJson.getItems();
                    if (items != null) {
                        // Items are cleared before the loop re-adds them, so each run leaves one
                        // entry per qualifying view rather than duplicates.
                        items.clear();
                    }
                }
                for (View view : (List<View>) ViewAnimationsKt.cascadeViews(owner.gridItems)) {
                    // Views that are not OptionsItemBig, or that have no ExerciseItem, are
                    // skipped, so the rebuilt list can be shorter than the grid.
                    OptionsItemBig item = view instanceof OptionsItemBig ? (OptionsItemBig) view : null;
                    if (item != null) {
                        ExerciseItem exerciseItem = item.getExerciseItem();
                        if (exerciseItem != null) {
                            ExerciseJson json = owner.exerciseJson;
                            if (json != null) {
                                ArrayList<ExerciseItem> items = json.getItems();
                                if (items != null) {
                                    items.add(exerciseItem);
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            case 1: {
                // Only an answerable layout disables the listener and resets every grid item;
                // otherwise just the selected item is reset below.
                if (owner.answerable) {
                    GuideActionListener actionListener = owner.actionListener;
                    if (actionListener != null) {
                        actionListener.setEnabled(false);
                    }
                    for (OptionsItemBig item : owner.gridItems) {
                        item.resetState();
                    }
                }

                OptionsItemBig selectedItem = owner.selectedItem;
                if (selectedItem != null) {
                    // The selected item is reset even if the loop above already did so; a null
                    // selection skips this step.
                    selectedItem.resetState();
                }

                owner.submitted = true;
                return Unit.INSTANCE;
            }

            default: {
                ArrayList<OptionsItemBig> gridItems = owner.gridItems;
                ArrayList shuffledIndices = ViewAnimationsKt.shuffleViews(gridItems);
                // A null or empty result from shuffleViews leaves the item list untouched.
                if (shuffledIndices != null && !shuffledIndices.isEmpty()) {
                    ExerciseJson exerciseJson = owner.exerciseJson;
                    if (exerciseJson != null) {
                        ArrayList<ExerciseItem> items = exerciseJson.getItems();
                        if (items != null) {
                            items.clear();
                        }
                    }
                    int index = 0;
                    for (OptionsItemBig view : gridItems) {
                        // Position index takes the view at the slot holding index in
                        // shuffledIndices, so the list must contain every index from 0 to
                        // gridItems.size()-1; a missing index gives indexOf -1 and get(-1) throws.
                        // For example, with [2,0,1], index 0 finds slot 1, index 1 finds slot 2
                        // and index 2 finds slot 0, so the items become gridItems 1, 2, 0.
                        Object correctView = gridItems.get(shuffledIndices.indexOf(index));
                        OptionsItemBig correctItem = correctView instanceof OptionsItemBig ? (OptionsItemBig) correctView : null;
                        if (correctItem != null) {
                            ExerciseItem exerciseItem = correctItem.getExerciseItem();
                            if (exerciseItem != null) {
                                ExerciseJson json = owner.exerciseJson;
                                if (json != null) {
                                    ArrayList<ExerciseItem> items = json.getItems();
                                    if (items != null) {
                                        items.add(exerciseItem);
                                    }
                                }
                            }
                        }
                        index++;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
