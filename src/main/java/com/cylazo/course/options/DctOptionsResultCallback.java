package com.cylazo.course.options;

import com.cylazo.ext.Result;

/**
 * Gets the DctOptionItemView a Result applies to, together with that Result.
 */
public interface DctOptionsResultCallback {
    void onResult(DctOptionItemView view, Result result);
}
