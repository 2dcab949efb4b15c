/*
 * Glide target that shrinks each loaded bitmap through the owning manager's scaleBitmap and passes
 * it to the callback.
 */
package app.config

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class LessonImageTarget(
    private val callback: Function1<Bitmap, Unit>,
    private val owner: LessonNotificationManager,
    private val mode: Int
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Mode 0 calls the callback as a plain function; any other mode casts it to
        // LockScreenImageCallback, so a non-0 target must be given one or a ClassCastException is
        // thrown.
        when (mode) {
            0 -> {
                val bitmap = owner.scaleBitmap(resource)
                callback.invoke(bitmap)
            }
            else -> {
                val bitmap = owner.scaleBitmap(resource)
                (callback as LockScreenImageCallback).invoke(bitmap)
            }
        }
    }
    override fun onLoadStarted(placeholder: Drawable?) {
    }

    /**
     * A failed load runs no callback, so no notification is posted for it.
     */
    override fun onLoadFailed(placeholder: Drawable?) {
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        when (mode) {
            0 -> {}
            else -> {}
        }
    }
}
