package com.azure.core.util

import android.view.View
import android.widget.TextView
import com.cylazo.course.view.RecyclerFlowLayout
import com.cylazo.ext.applyJapaneseTypeface

/** The exercise title step the templates call after setting a title's text (the obfuscator parked it here). */
object f {

    /** Gives [title] the Japanese typeface when the app language is Japanese, as LayoutDWTK's applyTitleStyle does. */
    @JvmStatic
    fun p(title: TextView) {
        title.applyJapaneseTypeface()
    }

    /**
     * Shows a view's recording result once it was set: a word flow binds its words again (their scored colours), any
     * other view draws again.
     */
    @JvmStatic
    fun q(view: View) {
        if (view is RecyclerFlowLayout) view.refresh(true) else view.invalidate()
    }
}
