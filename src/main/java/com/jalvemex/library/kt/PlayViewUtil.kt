package com.jalvemex.library.kt

import android.content.Context

object PlayViewUtil {
    /**
     * Density-independent pixels to pixels on this screen.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
}
