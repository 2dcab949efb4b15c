/*
 * Draws a radar-style chart: a solid outer circle, two dashed inner rings, full-width and
 * full-height axes with a dot near each axis end, then a four-point shape from the four value
 * fields, outlined and filled with a translucent colour. All drawing happens in onDraw with one
 * shared Paint whose colour, style, width and dash effect are reset at each stage.
 */
package com.cylazo.course.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.cylazo.character.CharacterHelper

class RadarView(context: Context, attrs: AttributeSet): View(context, attrs) {

    lateinit var paint: Paint
    private val gridColor = "#EDEDED"
    private val valueColor = "#FEAC2B"
    private val valueFillColor = "#4AFEAC2B"
    /**
     * Scale factors for each axis; setting them does not redraw the view, so the shape changes at
     * the next onDraw.
     */
    var valueTop = 0f
    var valueRight = 0f
    var valueBottom = 0f
    var valueLeft = 0f

    init {
        paint = Paint()
        paint.isAntiAlias = true
        paint.color = Color.parseColor("#EDEDED")
        paint.style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = Color.parseColor(gridColor)
        paint.style = Paint.Style.STROKE
        val cx = width/2f
        val cy = height/2f
        // Outer radius is 9/20 of the width and d is the gap left to the edge, so width 400 gives
        // radius 180 and d 20.
        val radius = width*18/20/2f
        val d = width/2f-radius
        paint.strokeWidth = 6f
        canvas.drawCircle(cx,cy,radius,paint)
        paint.strokeWidth = 4f
        val pathEffect = DashPathEffect(floatArrayOf(20f, 15f), 0f)
        paint.pathEffect = pathEffect
        canvas.drawCircle(cx,cy,radius*3/4,paint)
        canvas.drawCircle(cx,cy,radius/2,paint)
        // The dash effect is cleared so the axes are drawn solid.
        paint.pathEffect = null
        canvas.drawLine(0f,cy,width.toFloat(),cy,paint)
        canvas.drawLine(cx,0f,cx,height.toFloat(),paint)
        paint.strokeWidth = 1f
        paint.style = Paint.Style.FILL
        canvas.drawCircle(cx,d,15f,paint)
        canvas.drawCircle(cx,height-d,15f,paint)
        canvas.drawCircle(d,cy,15f,paint)
        canvas.drawCircle(width-d,cy,15f,paint)
        paint.strokeWidth = 7f
        paint.style = Paint.Style.STROKE
        paint.color = Color.parseColor(valueColor)
        // Top and left go through CharacterHelper.scaleAndAdd, while right and bottom are computed
        // directly as value*radius from the centre.
        val top = CharacterHelper.scaleAndAdd(1f, valueTop, radius, d)
        // Right and bottom are offsets from the centre scaled by radius, so width 400 and
        // valueRight 0.5 give x 290.
        val right = valueRight*radius+cx
        val bottom = valueBottom*radius+cy
        val left = CharacterHelper.scaleAndAdd(1f, valueLeft, radius, d)
        val path = Path()
        path.moveTo(cx, top)
        path.lineTo(right, cy)
        path.lineTo(cx, bottom)
        path.lineTo(left, cy)
        path.lineTo(cx, top)
        path.lineTo(right, cy)
        canvas.drawPath(path,paint)
        paint.color = Color.parseColor(valueFillColor)
        paint.style = Paint.Style.FILL
        path.moveTo(cx, top)
        path.lineTo(right, cy)
        path.lineTo(cx, bottom)
        path.lineTo(left, cy)
        path.lineTo(cx, top)
        path.lineTo(right, cy)
        canvas.drawPath(path,paint)
    }
}
