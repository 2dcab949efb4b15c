package com.cylazo.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.LockPageBinding
import com.cylazo.model.PayRecommendModel

/**
 * Page shown over a locked lesson, offering the VIP upgrade.
 */
class LockPageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding = LockPageBinding.inflate(LayoutInflater.from(context), this, true)

    var recommend: PayRecommendModel? = null

    /** Shows the lock page; a recommendation with time left shows it as hh:mm:ss. */
    fun showRecommend(model: PayRecommendModel?) {
        recommend = model
        val left = model?.limit?.time_left ?: 0L
        if (left > 0) {
            binding.timeH.text = String.format("%02d", left / 3600)
            binding.timeM.text = String.format("%02d", left % 3600 / 60)
            binding.timeS.text = String.format("%02d", left % 60)
            binding.timeLayout.visibility = VISIBLE
        } else {
            binding.timeLayout.visibility = GONE
        }
        visibility = VISIBLE
    }

    /** The screen the lock page's action belongs to. */
    private var actionHolder: ResultHolder? = null

    fun setActionClickListener(holder: ResultHolder?) {
        actionHolder = holder
    }
}
