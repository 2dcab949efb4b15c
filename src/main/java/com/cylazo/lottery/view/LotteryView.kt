/*
 * Draws a circular lottery wheel: items are split into equal slices, and each slice gets its name
 * written along the rim and an icon turned to face it. onMeasure makes the view square and sets
 * centerX and radius, which onDraw relies on; before measurement the radius is zero. setData
 * replaces items, requests a redraw and starts icon loads whose targets receive this view and the
 * slot index. onDraw draws an icon only for indices present in bitmaps.
 */
package com.cylazo.lottery.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.bumptech.glide.Glide
import com.cylazo.ext.AppUtils
import com.cylazo.model.LotteryItem
import app.ui.tasks.LotteryBitmapTarget
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class LotteryView  : View {

    /**
     * Half the measured width. It also serves as the top and left of the text arc's bounding
     * square, since the view is square.
     */
    var centerX = 0

    val items = arrayListOf<LotteryItem>()
    var sweepAngle = 0F
    var radius = 0F
    val textPaint:Paint = Paint()
    /**
     * Keyed by slot index, matching the index passed to each LotteryBitmapTarget.
     */
    val bitmaps = hashMapOf<Int, Bitmap?>()


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        textPaint.style = Paint.Style.FILL_AND_STROKE
        textPaint.isAntiAlias = true
        textPaint.color = Color.parseColor("#B76722")
        textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11F, resources.displayMetrics)
    }
    override fun onDraw(canvas: Canvas) {
        if (items.isNotEmpty()) {
            // Integer division: 8 items give 45, while 7 items give 51, so seven slices cover 357
            // degrees.
            sweepAngle = (360 / items.size).toFloat()
            // Canvas angles start at three o'clock and run clockwise. Subtracting 90 moves to
            // twelve o'clock, and the extra half slice centres the first slice there. With 8
            // items, the first slice spans -112.5 to -67.5.
            var startAngle = -sweepAngle / 2 -90F

            // 分割弧
            (0 until items.size).forEach{ index ->
                val name = items[index].name ?: ""
                val realRadius = radius

                // 绘制文字
                name.split("\n").forEachIndexed { index, s ->
                    val path = Path()
                    val left = centerX.toFloat() - realRadius
                    val right = centerX.toFloat() + realRadius
                    path.addArc(RectF(left, left, right, right), startAngle, sweepAngle)
                    val textLength = textPaint.measureText(s)
                    // sweepAngle / 360 * PI is half the slice angle in radians, so the sine term
                    // gives half the chord. Subtracting half the text width roughly centres the
                    // line on the slice. With radius 400 and 45-degree slices, half the chord is
                    // about 153 against half the arc of about 157.
                    val hOffset = (sin(sweepAngle / 360 *  PI) * realRadius).toFloat() - textLength / 2F
                    // The vertical offset moves text inward from the rim, by radius / 8 for the
                    // first line and 40 pixels more for each further line. Here index is the line
                    // number and shadows the slot index.
                    canvas.drawTextOnPath(s, path, hOffset, realRadius / 8 + index * 40F, textPaint)
                }
                // 绘制icon
                bitmaps[index]?.also {
                    val w = (radius / 3).toInt()
                    // w·|cos|+w·|sin| is the bounding box of a w-by-w square turned by that angle,
                    // sized to hold the rotated bitmap. At slot 0 the angle is 180 and the box is
                    // w; at a 45-degree turn it is about 1.41w.
                    val width = (w * abs(cos(Math.toRadians(abs(180 - sweepAngle * index).toDouble()))) + w * abs(sin(Math.toRadians(abs(180 - sweepAngle * index).toDouble())))).toInt()
                    val height = (w * abs(sin(Math.toRadians(abs(180 - sweepAngle * index).toDouble()))) + w * abs(cos(Math.toRadians(abs(180 - sweepAngle * index).toDouble())))).toInt()
                    val iconLeft = (width / 2).toFloat()
                    val iconTop = (height / 2).toFloat()
                    val arc = Math.toRadians((startAngle + sweepAngle / 2).toDouble()).toFloat()
                    // The icon centre sits on the slice's middle angle, radius / 2 + radius / 12
                    // from the view centre. With radius 400 that is about 233 pixels.
                    val centerPointX = (cos(arc.toDouble()) * (realRadius / 2 + radius / 12) + this@LotteryView.width / 2).toFloat()
                    val centerPointY = (sin(arc.toDouble()) * (realRadius / 2 + radius / 12) + this@LotteryView.height / 2).toFloat()
                    val left = centerPointX - iconLeft
                    val top = centerPointY - iconTop
                    val right = centerPointX + iconLeft
                    val bottom = centerPointY + iconTop
                    val rectF = RectF(left, top, right, bottom)
                    val bitmapWidth = it.width
                    val bitmapHeight = it.height
                    val matrix = Matrix()
                    matrix.postScale(1f, 1f)
                    // Slot index lies sweepAngle * index clockwise from the top, so rotating by
                    // the same amount turns each icon to match its slice.
                    matrix.postRotate(sweepAngle * index)
                    val resizeBitmap = Bitmap.createBitmap(it, 0, 0, bitmapWidth, bitmapHeight, matrix, true)
                    canvas.drawBitmap(resizeBitmap, null, rectF, null)
                }

                // Advancing by one slice keeps the next item's text arc and icon angle aligned
                // with its own slice.
                startAngle += sweepAngle
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val width = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            // Without an exact size the wheel is 800 pixels wide, capped by the available width.
            MeasureSpec.AT_MOST -> 800.coerceAtMost(widthSize)
            else -> 800
        }
        centerX = width / 2
        radius = centerX.toFloat()

        // Height is forced to equal the width, so the wheel stays circular whatever the height
        // spec says.
        setMeasuredDimension(width, width)
    }

    fun setData(list: ArrayList<LotteryItem>?) {
        // A null list is ignored, and the current items stay drawn.
        if (list != null) {
            items.clear()
            items.addAll(list)
            invalidate()
            // invalidate only schedules a redraw, so names can be drawn before any icon request
            // finishes.
            val snapshot = ArrayList(items)
            // Icons are requested on a worker thread; each target stores its bitmap by index.
            Thread {
                // This iterates a copy taken on the main thread, so a later setData call does not
                // change the list being iterated.
                snapshot.forEachIndexed { index, lotteryItem ->
                    val icon = lotteryItem.icon ?: ""
                    Glide.with(context)
                            .asBitmap()
                            .load(AppUtils.resolveCachedFile(icon))
                            .into(LotteryBitmapTarget(this, index))
                }
            }.start()
        }
    }

    companion object {
        /** Requests each item's icon; every target stores its bitmap by index (run off the main thread). */
        @JvmStatic
        fun loadIcons(view: LotteryView) {
            // Unlike setData, this reads the view's live items list instead of a copy.
            view.items.forEachIndexed { index, lotteryItem ->
                val icon = lotteryItem.icon ?: ""
                Glide.with(view.context)
                        .asBitmap()
                        .load(AppUtils.resolveCachedFile(icon))
                        .into(LotteryBitmapTarget(view, index))
            }
        }
    }
}
