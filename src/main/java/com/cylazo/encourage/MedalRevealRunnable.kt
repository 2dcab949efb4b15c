/*
 * Shows the medal overlay over a blurred snapshot of the current screen. It captures `backLayout`
 * through its drawing cache and copies it to a bitmap. Glide then blurs that copy into `medalBg`.
 * Next it starts the enter animation on `medalLayout`, shows it, and loads the medal icon when one
 * is present.
 */
package com.cylazo.encourage

import android.graphics.Bitmap
import android.view.animation.AnimationUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cylazo.R
import com.cylazo.ext.loadImage
import jp.wasabeef.glide.transformations.BlurTransformation
import ui.ViewUtils

/**
 * Runnable that applies a blurred background and animates medal reveal.
 */
class MedalRevealRunnable(private val activity: EncourageActivity) : Runnable {
    override fun run() {
        val backLayout = activity.binding().backLayout
        // The cache must be enabled and built before `drawingCache` is read a few lines below.
        backLayout.isDrawingCacheEnabled = true
        backLayout.buildDrawingCache()
        val drawingCache = backLayout.drawingCache
        // Blurred snapshot of the current screen as the medal background
        Glide.with(activity)
            .load(Bitmap.createBitmap(drawingCache, 0, 0, backLayout.width, backLayout.height))
            .apply(RequestOptions.bitmapTransform(BlurTransformation(5, 25)))
            .into(activity.binding().medalBg)
        // The cache is dropped and disabled once the snapshot is handed to Glide, so later frames
        // are not cached.
        backLayout.destroyDrawingCache()
        backLayout.isDrawingCacheEnabled = false
        // The animation is attached before the layout is made visible.
        activity.binding().medalLayout.animation = AnimationUtils.loadAnimation(activity, R.anim.center_enter)
        val medalLayout = activity.binding().medalLayout
        ViewUtils.show(medalLayout)
        // The icon is loaded only when both `encourageBean` and its medal are non-null. A null
        // icon URL is passed on as an empty string.
        activity.encourageBean?.medal?.let { medal ->
            val medalIcon = activity.binding().medalIcon
            medalIcon.loadImage(medal.icon ?: "", 0, 0)
        }
    }
}
