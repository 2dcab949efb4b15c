/*
 * The error callback defaults to doing nothing, so implementers must supply only onStateChanged.
 */
package com.cylazo.base;

public interface StateListener {

    default void error() {
    }

    void onStateChanged(boolean first, boolean second);
}
