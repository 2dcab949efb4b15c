/*
 * Callback handing over an OptionItemView together with its Result value.
 */
package com.cylazo.course.options;

import com.cylazo.ext.Result;

public interface OptionsResultCallback {
    void onResult(OptionItemView view, Result result);
}
