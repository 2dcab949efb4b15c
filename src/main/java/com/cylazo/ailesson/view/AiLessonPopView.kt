/*
 * A pop-up panel with three choices, enter, give up and not recommended, each reported as an
 * AiLessonPopType through a single AiLessonViewTag. The init block inflates the layout, gives the
 * two buttons 13 dp rounded backgrounds and wires the clicks. The handlers read btnClickListener
 * at click time, so setBtnClickListener may be called at any point.
 */
package com.cylazo.ailesson.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.AiLessonPopBinding
import com.cylazo.util.AppSettings as AppPrefs
import util.DensityUtils

class AiLessonPopView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var binding: AiLessonPopBinding? = null
    /**
     * Null until set, and taps before then do nothing.
     */
    private var btnClickListener: AiLessonViewTag? = null
    init {
        binding = AiLessonPopBinding.inflate(LayoutInflater.from(context), this, false)
        binding?.root?.let {
            addView(it)
        }
        binding?.aiLessonInView?.apply {
            val radius = DensityUtils.dip(context, 13)
            val drawable = GradientDrawable()
            drawable.setColor(Color.parseColor("#FEAC2B"))
            drawable.cornerRadius = radius.toFloat()
            background = drawable
        }
        binding?.aiLessonGiveUpView?.apply {
            // Read once in init, so this colour won't follow a later switch to or from night mode.
            val color = if (AppPrefs.isNight()) "#303132" else "#F5F6F7"
            val radius = DensityUtils.dip(context, 13)
            val drawable = GradientDrawable()
            drawable.setColor(Color.parseColor(color))
            drawable.cornerRadius = radius.toFloat()
            background = drawable
        }
        binding?.aiLessonInView?.setOnClickListener {
            btnClickListener?.invoke(AiLessonPopType.IN)
        }
        binding?.aiLessonGiveUpView?.setOnClickListener {
            btnClickListener?.invoke(AiLessonPopType.GIVEUP)
        }
        binding?.aiLessonNoRecommendView?.setOnClickListener {
            btnClickListener?.invoke(AiLessonPopType.NORECOMMENDED)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only init assigns binding, so it stays null if the view is attached again; callers must
        // handle null.
        binding = null
    }

    fun setBtnClickListener(listener: AiLessonViewTag) {
        btnClickListener = listener
    }
}
