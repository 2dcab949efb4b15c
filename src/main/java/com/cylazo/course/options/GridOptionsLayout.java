/*
 * OptionItemView variant that turns grid mode off before the parent's initViews builds its views.
 */
package com.cylazo.course.options;

import android.content.Context;

import kotlin.jvm.functions.Function3;

public final class GridOptionsLayout extends OptionItemView {
    public GridOptionsLayout(Context context, Function3 function) {
        super(context, function);
    }

    @Override
    public final void initViews() {
        setGrid(false);
        super.initViews();
    }
}
