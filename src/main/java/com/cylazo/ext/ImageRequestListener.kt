package com.cylazo.ext

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cylazo.talk.MomentTagDetailActivity

/**
 * A Glide load's listener for a screen; kind 1: the tag page's header image has come, so the blur
 * over it is drawn again from the new image.
 */
class ImageRequestListener<R>(private val target: Any, private val kind: Int) : RequestListener<R> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>, isFirstResource: Boolean): Boolean = false

    override fun onResourceReady(resource: R & Any, model: Any, target: Target<R>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        when (kind) {
            1 -> {
                val activity = this.target as MomentTagDetailActivity
                activity.binding.headBlurringView.post { activity.binding.headBlurringView.invalidate() }
            }
        }
        return false
    }
}
