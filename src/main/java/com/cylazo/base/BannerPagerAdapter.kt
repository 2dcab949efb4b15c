/*
 * Feeds a ViewPager in one of two modes, fixed by the constructor used and stored in tag. Tag 0
 * shows full-screen images for ImageViewActivity, and tag 1 inflates banner cards for a pager
 * whose FrameLayout was passed in. Each page view is added to the container in instantiateItem and
 * returned as its own key. isViewFromObject matches it back by equality, and destroyItem removes
 * it. nightMode means one thing per mode: in mode 0 it chooses between paging the list and one
 * image from the intent, and in mode 1 it prefers the night cover.
 */
package com.cylazo.base

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import app.binding2.DiscoverBannerBinding
import com.jalvemex.library.view.RoundedImageView
import com.cylazo.R
import com.cylazo.discover.adapter.ImageLoadCallback
import com.cylazo.discover.adapter.DiscoverItemClickListener
import com.cylazo.ext.AppUtils
import com.cylazo.ext.loadImage as showImage
import com.cylazo.model.DiscoverHomeIndexItem
import com.cylazo.util.AppSettings
import decode.DecodeOptions
import androidx.viewpager.widget.PagerAdapter
import ui.ViewUtils

class BannerPagerAdapter : PagerAdapter {
    /**
     * 0 for the image-viewer constructor and 1 for the banner constructor; every override branches
     * on it.
     */
    val tag: Int

    val items: ArrayList<*>?

    val context: KeyEvent.Callback

    val nightMode: Boolean

    /**
     * Banner mode reads nightMode from AppSettings.nightSwitch. It falls back to a stored
     * preference read, defaulting to false, only when that setting is null.
     */
    constructor(items: ArrayList<*>, bannerContainer: FrameLayout) {
        this.tag = 1
        this.items = items
        this.context = bannerContainer
        this.nightMode = AppSettings.nightSwitch
            ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
    }

    /**
     * Image-viewer mode; items may be null, which getCount treats as zero pages when nightMode is
     * true.
     */
    constructor(nightMode: Boolean, items: ArrayList<*>?, activity: ImageViewActivity) {
        this.tag = 0
        this.nightMode = nightMode
        this.items = items
        this.context = activity
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        when (this.tag) {
            0 -> {
                val it = `object` as View
                container.removeView(it)
            }
            else -> {
                val it = `object` as View
                container.removeView(it)
            }
        }
    }

    override fun getCount(): Int {
        var ret: Int
        when (this.tag) {
            0 -> {
                // Example: nightMode true with 3 items gives 3 pages, and a null list gives 0.
                // nightMode false gives 1, because that branch shows only the intent's single
                // image.
                ret = if (this.nightMode) this.items?.size ?: 0 else 1
            }
            else -> ret = this.items!!.size
        }
        return ret
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        when (this.tag) {
            0 -> {
                val activity = this.context as ImageViewActivity
                val iv = ImageView(activity)
                // The transition name lets a shared-element transition match this view as the
                // enlarged image.
                iv.transitionName = "big_image"
                if (this.nightMode) {
                    iv.showImage(this.items?.get(position) as String?)
                } else {
                    // This branch ignores position, so every page would show the same "image"
                    // extra; that is why getCount returns 1 here.
                    val t = ViewUtils.stringExtra(activity.intent, "image")
                    iv.showImage(t)
                }
                container.addView(iv)
                iv.setOnClickListener(ImageViewCloseListener(activity, 1))
                return iv
            }
            else -> {
                val inflater = LayoutInflater.from(container.context)
                val cls = DiscoverBannerBinding::class.java
                // The binding's static inflate(LayoutInflater, ViewGroup, boolean) is looked up by
                // reflection and invoked with a null receiver. attachToParent is false, so the
                // root is added to the container by hand below.
                val method = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                val holder = method.invoke(null, inflater, container, false)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.AdapterDiscoverBannerBinding")
                val view = holder as DiscoverBannerBinding
                container.addView(view.root)
                // Any failure while reading the item or starting the load is printed and
                // swallowed. The page then stays in the container without a cover load or click
                // handler.
                try {
                    val model = this.items!![position] as DiscoverHomeIndexItem
                    // The night cover is used only in night mode and only when it is non-null;
                    // otherwise the regular cover is used.
                    val imageUrl = (if (this.nightMode) model.night_cover else null) ?: model.cover
                    // this.context is the FrameLayout from the banner constructor, cast back to
                    // View for the load callback.
                    loadCover(view.imageView, AppUtils.formatUrl(imageUrl.toString()), this.context as View)
                    view.root.setOnClickListener(DiscoverItemClickListener(model, 0))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return view.root
            }
        }
    }

    override fun isViewFromObject(v: View, `object`: Any): Boolean {
        return when (this.tag) {
            0 -> v == `object`
            else -> v == `object`
        }
    }

    /**
     * Glide loads the URL as a bitmap and shows the default background until it arrives, with the
     * DecodeOptions.flag option set to true. The outcome is reported to an ImageLoadCallback built
     * with the container and this adapter.
     */
    fun loadCover(view: RoundedImageView, url: String, container: View) {
        com.bumptech.glide.Glide.with(view).asBitmap().load(url)
            .placeholder(R.mipmap.default_bg)
            .set(DecodeOptions.flag, true)
            .listener(ImageLoadCallback<android.graphics.Bitmap>(0, container, this))
            .into(view)
    }
}
