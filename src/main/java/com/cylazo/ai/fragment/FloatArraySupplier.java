/*
 * Each invoke returns a new eight-element float array filled with fillValue, so 4f gives eight 4f
 * values, and callers may change the array freely.
 */
package com.cylazo.ai.fragment;

import kotlin.jvm.functions.Function0;

public final class FloatArraySupplier implements Function0 {
    public final float fillValue;

    public FloatArraySupplier(float fillValue) {
        this.fillValue = fillValue;
    }

    @Override
    public final Object invoke() {
        float value = this.fillValue;
        return new float[]{value, value, value, value, value, value, value, value};
    }
}
