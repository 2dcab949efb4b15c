/*
 * Draws a white rounded card inset by a 4 dp shadow margin, and pads the children by that same
 * margin so they sit on the card.
 */
package com.cylazo.view.shadow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Rounded white card with a soft shadow around it; children sit inside the shadow margin.
 */
class ShadowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val shadow = resources.displayMetrics.density * 4
    private val radius = resources.displayMetrics.density * 12
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        // The shadow is blurred by 4 dp and falls 2 dp down, in black at 20% alpha.
        setShadowLayer(shadow, 0f, shadow / 2, 0x33000000)
    }

    init {
        setWillNotDraw(false)
        // Hardware-accelerated drawing does not render shadow layers on shapes before API 28, so
        // this view draws in a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        val p = shadow.toInt()
        setPadding(p, p, p, p)
    }

    override fun onDraw(canvas: Canvas) {
        // At density 2, a 100 px wide view draws the card from x 8 to 92, which leaves room for
        // the blur.
        canvas.drawRoundRect(shadow, shadow, width - shadow, height - shadow, radius, radius, paint)
    }
}
