package com.cylazo.main.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.sin

/**
 * The vine the lessons hang on: a sine wave down the view, about a third of the width either side
 * of the centre; [setExp] sets how far down it is grown (in pixels), the rest drawn faded.
 */
class VineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var grown = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 8f }
    private val path = Path()

    fun setExp(value: Int) { grown = value; invalidate() }

    /** The vine's x at height [y]; one full wave every 600 pixels. */
    fun xAtY(y: Int): Float = width / 2f + width / 3f * sin(2 * PI * y / 600.0).toFloat()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for ((from, to, color) in listOf(Triple(0, grown, "#11DC90"), Triple(grown, height, "#EEEFF2"))) {
            if (to <= from) continue
            path.reset()
            path.moveTo(xAtY(from), from.toFloat())
            for (y in from..to step 8) path.lineTo(xAtY(y), y.toFloat())
            paint.color = Color.parseColor(color)
            canvas.drawPath(path, paint)
        }
    }
}
