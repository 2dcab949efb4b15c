package com.cylazo.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.LessonIconBinding
import com.bumptech.glide.Glide

/**
 * Lesson icon: the picture from its URL, with the lesson type written over it when one is given.
 */
class LessonIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding = LessonIconBinding.inflate(LayoutInflater.from(context), this, true)

    fun setIcon(type: String?, url: String?) {
        Glide.with(this).load(url).into(binding.icon)
        binding.iconTextView.text = type
        binding.iconTextView.visibility = if (type.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setIcon(url: String?) = setIcon(null, url)

    /** A lesson row's icon: its picture with the lesson's content label over it (type: the lesson kind, not shown). */
    fun setIcon(type: String?, content: String?, url: String?) = setIcon(content, url)

    fun setImageResource(resId: Int) {
        binding.icon.setImageResource(resId)
    }

    fun showIcon(type: String?, url: String?) = setIcon(type, url)

    /** The lesson type's icon (type: the lesson kind, url: its picture, none for a plain type icon). */
    fun setLessonType(type: String?, url: String?) = setIcon(type, url)

    fun setData(type: String?, url: String?) = setIcon(type, url)

    /** Rounds the icon's corners by radiusDp. */
    fun setRadii(radiusDp: Int) {
        val radius = radiusDp * resources.displayMetrics.density
        outlineProvider = object : android.view.ViewOutlineProvider() {
            override fun getOutline(view: android.view.View, outline: android.graphics.Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = true
    }
}
