package com.cylazo.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Card with a darker base under its face; pressing moves the children down by the depth so the
 * card looks pushed in.
 */
class PressContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var frontColor = 0
    var bottomColor = 0
    /** Corner radius in pixels. */
    var bHeight = 0f
    /** Height of the base showing under the face, in pixels. */
    var tHeight = 0f
    private var depth = 0f

    fun toPx(dp: Float): Float = dp * resources.displayMetrics.density

    fun setDepth(dp: Float) {
        depth = toPx(dp)
    }

    fun applyStyle() {
        val base = GradientDrawable().apply { setColor(bottomColor); cornerRadius = bHeight }
        val face = GradientDrawable().apply { setColor(frontColor); cornerRadius = bHeight }
        background = LayerDrawable(arrayOf(base, face)).apply { setLayerInset(1, 0, 0, 0, tHeight.toInt()) }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> pressChildren(depth)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> pressChildren(0f)
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun pressChildren(offset: Float) {
        for (i in 0 until childCount) getChildAt(i).translationY = offset
    }
}
