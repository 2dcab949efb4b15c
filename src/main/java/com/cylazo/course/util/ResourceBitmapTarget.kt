package com.cylazo.course.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import b3.c_2
import c3.d_2

class ResourceBitmapTarget(
    private val onLoaded: (Bitmap) -> Unit
) : c_2<Bitmap>() {

    override fun b(
        resource: Bitmap,
        transition: d_2<in Bitmap>?
    ) {
        // Hands the loaded bitmap to the caller's callback on every successful load.
        onLoaded.invoke(resource)
    }

    /**
     * Nothing is held, so nothing needs to be released when the load is cleared.
     */
    override fun h(placeholder: Drawable?) {}
}
