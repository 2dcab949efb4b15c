package com.cylazo.talk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.binding2.ImageGridBinding
import com.cylazo.base.ImageViewActivity
import com.cylazo.ext.loadImage
import com.cylazo.talk.adapter.TalkMultiTypeAdapter
import com.cylazo.talk.util.TalkClickListener
import ui.ViewUtils
import ui.hide as gone
import ui.show as visible

/**
 * The pictures of a moment: one picture large, more in a grid of three columns; a tap opens the
 * picture full screen.
 */
class ImageGridView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    val binding: ImageGridBinding = ImageGridBinding.inflate(LayoutInflater.from(context), this, false).also {
        addView(it.root)
    }

    var images: ArrayList<String>? = null
        private set

    fun setImages(images: ArrayList<String>?) {
        this.images = images
        val list = images ?: arrayListOf()
        if (list.size == 1) {
            binding.imageRecyclerView.gone()
            binding.imageMainBoxView.visible()
            binding.imageMainView.visible()
            binding.imageMainView.loadImage(list[0])
            binding.imageMainView.setOnClickListener(TalkClickListener(3, this, list))
        } else {
            binding.imageMainBoxView.gone()
            binding.imageMainView.gone()
            binding.imageRecyclerView.visible()
            binding.imageRecyclerView.layoutManager = GridLayoutManager(context, 3)
            binding.imageRecyclerView.adapter =
                TalkMultiTypeAdapter(ArrayList<Any>(list), TypefaceSpanTask(0, list, this))
        }
    }

    fun showImages(position: Int, images: ArrayList<String>) {
        openPreview(position, images)
    }

    fun openPreview(index: Int, images: ArrayList<String>) {
        val image = images.getOrNull(index) ?: return
        ViewUtils.launchActivityWithExtra(context, "image", image, ImageViewActivity::class.java)
    }
}
