package com.azure.core.util

import android.view.View
import com.cylazo.course.view.RecyclerFlowLayout

/** The recording-result step the record callbacks call after setting a view's result (the obfuscator parked it here). */
object RecordResultUtil {

    /**
     * Shows a view's recording result once it was set: a word flow binds its words again (their scored colours), any
     * other view draws again.
     */
    @JvmStatic
    fun showResult(view: View) {
        if (view is RecyclerFlowLayout) view.refresh(true) else view.invalidate()
    }
}
