package com.cylazo.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.LoadingBinding
import com.cylazo.ext.loadLottieAnimation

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

    /** The lesson's loading tip: its text and its animation (image_json, a URL or a file). */
    fun setModel(model: com.cylazo.model.LessonLoading) {
        setMessage(model.text)
        val json = model.image_json
        if (!json.isNullOrEmpty()) {
            binding.tipsView.visibility = VISIBLE
            binding.tipsView.loadLottieAnimation(json)
        }
    }
}
