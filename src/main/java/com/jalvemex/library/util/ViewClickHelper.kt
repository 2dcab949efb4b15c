package com.jalvemex.library.util

import android.view.View
import com.cylazo.base.BaseAudioActivity

/** Tells a tapped view's audio screen about the tap. */
object ViewClickHelper {
    /** [isDoubleClick]: whether this tap counts as the second of a double tap (the play views pass false for a plain tap). */
    @JvmStatic
    fun onViewClick(view: View, isDoubleClick: Boolean) {
        (view.context as? BaseAudioActivity)?.isDoubleClick = isDoubleClick
    }
}
