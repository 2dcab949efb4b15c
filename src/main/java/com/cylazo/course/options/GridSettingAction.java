/*
 * Deferred action that reshuffles an OptionsLayoutGridXSD's item views through shuffleViews.
 */
package com.cylazo.course.options;

import anim.ViewAnimationsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GridSettingAction implements Function0<Unit> {
    private final OptionsLayoutGridXSD owner;
    private final int action;

    public GridSettingAction(OptionsLayoutGridXSD owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final Unit invoke() {
        // Both branches run the same shuffle, so the action code passed to the constructor does
        // not change the result.
        switch (action) {
            case 0: {
                ViewAnimationsKt.shuffleViews(owner.itemViews);
                return Unit.INSTANCE;
            }

            default: {
                ViewAnimationsKt.shuffleViews(owner.itemViews);
                return Unit.INSTANCE;
            }
        }
    }
}
