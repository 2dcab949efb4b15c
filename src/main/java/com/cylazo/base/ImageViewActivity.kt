/*
 * Full-screen viewer for one image URL. The image list always holds just the "image" extra, or an
 * empty string when that extra is missing. A ViewPager adapter builds one Glide-loaded ImageView
 * per page, and a page change listener receives the same list.
 */
package com.cylazo.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.binding2.ImageViewBinding
import com.bumptech.glide.Glide
import com.jalvemex.library.base.BaseActivity

/**
 * Shows the picture of the "image" extra full screen; a tap on it or on back closes the screen.
 */
class ImageViewActivity : BaseActivity() {
    companion object {
        @JvmField
        val FLAGS = 0
    }

    val binding by lazy { ImageViewBinding.inflate(layoutInflater) }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        val images = arrayListOf(intent.getStringExtra("image").orEmpty())
        binding.topBarLayout.back.setOnClickListener(ImageViewCloseListener(this, 1))
        // With a single image the counter always reads "1/1".
        binding.mCountTitleView.text = "1/${images.size}"
        binding.mPager.adapter = object : PagerAdapter() {
            override fun getCount() = images.size

            // The identity test works because instantiateItem returns the ImageView itself as the
            // page key, and destroyItem removes that same view.
            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(container.context)
                Glide.with(image).load(images[position]).into(image)
                image.setOnClickListener(ImageViewCloseListener(this@ImageViewActivity, 0))
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        binding.mPager.addOnPageChangeListener(PageChangeListener(this, images))
    }
}
