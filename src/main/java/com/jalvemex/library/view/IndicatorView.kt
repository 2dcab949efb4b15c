/*
 * Draws a row of page dots, or a rounded progress track, with a highlighted marker placed by page
 * index plus a fractional offset. setViewPager sizes the view from the pager's page count and
 * registers a PageChangeAdapter built with this view. currentIndex and offset are public JVM
 * fields that outside code can read and write.
 */
package com.jalvemex.library.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.jalvemex.library.R
import com.cylazo.character.PageChangeAdapter

class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet): View(context,attrs){


    private var pageCount=0
    @JvmField
    var currentIndex=0
    @JvmField
    var offset=0f
    private val paint= Paint()
    private var currentColor=0
    private var defaultColor=0

    private var isSimpleStyle = false
    private var isProgressStyle = false

    init {
        paint.isAntiAlias=true
        val array = context.obtainStyledAttributes(attrs, R.styleable.indicator)
        currentColor=array.getColor(R.styleable.indicator_currentColor, Color.RED)
        defaultColor=array.getColor(R.styleable.indicator_defaultColor, Color.BLUE)

        isProgressStyle=array.getBoolean(R.styleable.indicator_isProgressStyle, false)

        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With a height of 10, radius is 5 and diameter is 20, so slot i is 20 pixels wide and its
        // dot is centered at 10 + 20 * i.
        val radius=height.toFloat()/2
        val diameter=height.toFloat()*2

        val currentDistance=currentIndex*diameter
        paint.color=defaultColor

        if (isProgressStyle) {
            // The track spans layoutParams.width, which setViewPager sets, and uses the height as
            // its corner radius.
            canvas.drawRoundRect(RectF(0f, 0f, layoutParams.width.toFloat(), height.toFloat()), height.toFloat(), height.toFloat(), paint)
        } else {
            for (i in 0 until pageCount) {
                canvas.drawCircle(2 * radius + diameter * i, radius, radius, paint)
            }
        }

        paint.color=currentColor

        if (!isSimpleStyle) {
            canvas.drawCircle(currentDistance + radius + diameter * offset, radius, radius, paint)
            canvas.drawCircle(currentDistance + 3 * radius + diameter * offset, radius, radius, paint)

            // Two circles joined by a rect form a pill one slot wide. With height 10, index 1 and
            // offset 0.5, it spans x 30 to 50.
            canvas.drawRect(currentDistance + radius + diameter * offset, 0f,currentDistance + height + radius + diameter * offset, height.toFloat(), paint)
        } else {
            canvas.drawCircle(currentDistance + 2 * radius + diameter * offset, radius, radius, paint)
        }

    }

    fun setSimple(isSimple: Boolean) {
        this.isSimpleStyle = isSimple
        requestLayout()
        invalidate()
    }

    fun setViewPager(viewPager: ViewPager?){
        viewPager ?: return
        viewPager.let {
            pageCount = it.adapter?.count ?: 0
            currentIndex = it.currentItem
            // Two heights of width per page matches the diameter spacing used in onDraw.
            layoutParams.width = pageCount * layoutParams.height * 2
            it.addOnPageChangeListener(PageChangeAdapter(this, 2))
        }
        requestLayout()
        invalidate()
    }

    fun setItem(position: Int) {
        currentIndex = position
        requestLayout()
        invalidate()
    }
}
