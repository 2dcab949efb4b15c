/*
 * Single-method callback that hands one Combination to its implementer.
 */
package com.cylazo.course.adapter;

import com.cylazo.model.Combination;

public interface CombinationCallback {
    void onCombinationSelected(Combination combination);
}
