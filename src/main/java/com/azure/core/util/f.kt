package com.azure.core.util

import android.widget.TextView
import com.cylazo.ext.applyJapaneseTypeface

/** The exercise title step the templates call after setting a title's text (the obfuscator parked it here). */
object f {

    /** Gives [title] the Japanese typeface when the app language is Japanese, as LayoutDWTK's applyTitleStyle does. */
    @JvmStatic
    fun p(title: TextView) {
        title.applyJapaneseTypeface()
    }
}
