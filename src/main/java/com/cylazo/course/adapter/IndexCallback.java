package com.cylazo.course.adapter;

/**
 * Reports a chosen position as a plain int index.
 */
public interface IndexCallback {
    void onIndexSelected(int index);
}
