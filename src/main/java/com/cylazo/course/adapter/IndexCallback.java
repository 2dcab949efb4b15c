package com.cylazo.course.adapter;

/**
 * Reports a chosen position as a plain int index.
 */
public interface IndexCallback {
    void onIndexSelected(int index);

    /** A row's report with its action code: 0 the row was tapped (= onIndexSelected), 4 its audio was played. */
    default void invoke(int index, int action) {
        if (action == 0) {
            onIndexSelected(index);
        }
    }
}
