package com.cylazo.course.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Bubbles rising over the view; each tick (TickSubscriber kind 0) moves every bubble up by its
 * speed and redraws. A bubble that has left the top is dropped.
 */
class BubbleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    class Bubble(var x: Float, var y: Float, val radius: Float, val speed: Float, val color: Int) {
        fun update() {
            y -= speed
        }
    }

    val popList = CopyOnWriteArrayList<Bubble>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (bubble in popList) {
            if (bubble.y + bubble.radius < 0) {
                popList.remove(bubble)
                continue
            }
            paint.color = bubble.color
            canvas.drawCircle(bubble.x, bubble.y, bubble.radius, paint)
        }
    }
}
