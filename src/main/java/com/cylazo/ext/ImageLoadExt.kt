/*
 * Loads a URL into an ImageView with Glide, attaching a listener that calls back when the drawable
 * is ready. A failure never calls the callback.
 */
package com.cylazo.ext

import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cylazo.R

/** [loadImage] that also reports when the image is shown (the share card saves itself then). */
fun ImageView.loadImage(url: String?, onSuccess: () -> Unit) {
    val activity = context as? Activity
    // Nothing loads when the context is not an Activity, the activity is destroyed, or the url is
    // null or empty; onSuccess then never runs. Glide refuses loads for destroyed activities.
    if (activity != null && !activity.isDestroyed && !url.isNullOrEmpty()) {
        // The url goes through localDirResourcePath with an empty dir and two zeros before Glide
        // sees it.
        Glide.with(this).load(url.localDirResourcePath("", 0, 0))
            .placeholder(R.mipmap.default_bg)
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide carry on with its usual failure handling; onSuccess
                // is skipped.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

                // Glide calls this listener before handing the drawable to the view, so onSuccess
                // runs just before the image is set.
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    onSuccess()
                    // False lets Glide still set the drawable on the view.
                    return false
                }
            })
            .into(this)
    }
}
