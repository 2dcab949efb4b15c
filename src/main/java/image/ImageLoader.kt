package image

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cylazo.R
import com.cylazo.ext.localDirResourcePath

/**
 * Loads an image (a cached local file when there is one, else the full CDN path) into the view with
 * Glide, its corners rounded by [radius] px when that is above 0; an empty url clears the view to the
 * placeholder. Nothing loads into a destroyed activity.
 */
fun ImageView.load(url: String?, radius: Int = 0, placeholder: Int = R.mipmap.default_bg) {
    val activity = context as? Activity
    if (activity != null && activity.isDestroyed) return
    val source = if (url.isNullOrEmpty()) null else url.localDirResourcePath("", 0, 0)
    val request = Glide.with(this).load(source).placeholder(placeholder)
    if (radius > 0) {
        request.transform(CenterCrop(), RoundedCorners(radius)).into(this)
    } else {
        request.into(this)
    }
}

/** The loader the list builders call: [ImageView.load] by another name. */
object ImageLoader {
    @JvmStatic
    @JvmOverloads
    fun load(view: ImageView, url: String?, radius: Int = 0) = view.load(url, radius)

    @JvmStatic
    @JvmOverloads
    fun loadImage(view: ImageView, url: String?, radius: Int = 0) = view.load(url, radius)
}
