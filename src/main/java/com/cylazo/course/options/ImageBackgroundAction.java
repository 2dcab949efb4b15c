/*
 * Deferred actions for a GridXsdItemView: code 0 slides the view in, and any other code resets its
 * image background to bg_grid_default.
 */
package com.cylazo.course.options;

import anim.ViewAnimationsKt;

import com.cylazo.R;
import com.cylazo.base.App;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.ViewUtils;

public final class ImageBackgroundAction implements Function0<Unit> {
    private final GridXsdItemView owner;
    private final int action;

    public ImageBackgroundAction(GridXsdItemView owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final Unit invoke() {
        switch (action) {
            case 0: {
                // The start offset is the screen width minus the view's width, so 1080 minus 300
                // gives 780, with a duration of 250L.
                ViewAnimationsKt.fadeSlideInWithDuration(owner, App.screenWidth - ViewUtils.getSafeWidth(owner), 250L);
                return Unit.INSTANCE;
            }

            default:
                // The binding is dereferenced without a null check, so it must be set before this
                // branch runs.
                owner.binding.imageViewLayout.setBackgroundResource(R.drawable.bg_grid_default);
                return Unit.INSTANCE;
        }
    }
}
