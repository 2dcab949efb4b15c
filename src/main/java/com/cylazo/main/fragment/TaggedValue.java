/*
 * Pairs an arbitrary object with an int index, both fixed at construction.
 */
package com.cylazo.main.fragment;

public final class TaggedValue {
    public final int index;
    public final Object value;

    public TaggedValue(Object obj, int i) {
        this.index = i;
        this.value = obj;
    }
}
