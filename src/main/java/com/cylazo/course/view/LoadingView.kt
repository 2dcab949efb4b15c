package com.cylazo.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.LoadingBinding

/**
 * Loading cover of a lesson with its progress bar and message.
 */
class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding = LoadingBinding.inflate(LayoutInflater.from(context), this, true)

    /** The text under the loading animation (hidden when empty). */
    fun setMessage(text: String?) {
        binding.message.text = text ?: ""
        binding.message.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }
}
