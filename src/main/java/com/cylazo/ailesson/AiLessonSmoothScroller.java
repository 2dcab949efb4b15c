/*
 * A LinearSmoothScroller whose speed comes from the public speedPerPixel field, which the caller
 * sets.
 */
package com.cylazo.ailesson;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class AiLessonSmoothScroller extends LinearSmoothScroller {
    public float speedPerPixel;

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return this.speedPerPixel;
    }

    public AiLessonSmoothScroller(Context context) {
        super(context);
    }
}
