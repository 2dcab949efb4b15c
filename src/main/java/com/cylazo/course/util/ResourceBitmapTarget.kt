/*
 * A Glide target that hands each successfully loaded bitmap to the callback; failures never reach
 * onLoaded, and clearing does nothing because no view holds the bitmap.
 */
package com.cylazo.course.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ResourceBitmapTarget(
    private val onLoaded: (Bitmap) -> Unit
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        onLoaded.invoke(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
