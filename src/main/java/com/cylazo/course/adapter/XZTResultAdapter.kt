/*
 * Shows lesson guide result images in list rows, loading each image from localPath and choosing a
 * night variant when night mode is on; a null results list gives an empty list.
 */
package com.cylazo.course.adapter

import com.jalvemex.library.binding.BaseBindingAdapter as BindingAdapter
import com.cylazo.ext.loadLocalImage as loadImage
import com.cylazo.model.LessonGuideResult
import com.cylazo.util.LocalDataUtil
import app.binding2.XztResultItemBinding as XztResultBinding

class XZTResultAdapter(private val localPath: String,
                       private var results: List<LessonGuideResult>?)
    : BindingAdapter<XztResultBinding, LessonGuideResult>(XztResultBinding::inflate) {

    override fun bindItem(binding: XztResultBinding, position: Int) {
        // If get throws, for example on an out-of-range position, the trace is printed and the row
        // is left unbound.
        try {
            val result: LessonGuideResult? = results?.get(position)
            result?.apply {
                // In night mode, nightImage is used when it is non-null; otherwise it falls back
                // to image.
                if (LocalDataUtil.isNightMode()) {
                    (binding.imageView).loadImage(localPath, nightImage ?: image)
                } else {
                    (binding.imageView).loadImage(localPath, image)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return results?.size ?: 0
    }
}
