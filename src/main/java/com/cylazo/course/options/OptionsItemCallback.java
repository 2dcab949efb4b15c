/*
 * Callback reporting an option's value, body, positions and clicked view.
 */
package com.cylazo.course.options;

import android.view.View;

public interface OptionsItemCallback {
    void onOptionSelected(String value, String body, int positionInRow, int position, View clickView);
}
