package com.cylazo.ext

import android.content.Context
import android.view.View

/**
 * The full-screen image preview, opened from the tapped image (= Context.showBigImage).
 */
object ImagePreview {
    @JvmStatic
    fun show(context: Context, url: String, view: View) = context.showBigImage(url, view)
}
