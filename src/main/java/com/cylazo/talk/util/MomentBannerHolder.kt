package com.cylazo.talk.util

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.cylazo.ext.loadImage
import com.jalvemex.library.view.banner.BannerHolder

/** One page of the moment list's ad banner: an image loaded from the banner's url. */
class MomentBannerHolder : BannerHolder {
    private lateinit var imageView: ImageView

    override fun createView(context: Context): View {
        imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return imageView
    }

    override fun updateUI(context: Context, position: Int, data: Any?) {
        imageView.loadImage(data as String?)
    }
}
