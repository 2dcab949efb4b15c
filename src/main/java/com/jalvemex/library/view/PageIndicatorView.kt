/*
 * View that reads a current color and a default color from the indicator attributes, falling back
 * to red and blue. It keeps an anti-aliased paint for drawing.
 */
package com.jalvemex.library.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.jalvemex.library.R

class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet):View(context,attrs){
     private var currentColor = 0
     private var defaultColor = 0

     private val paint= Paint().apply {
          isAntiAlias = true
     }

     init {
          // The TypedArray is recycled right after the two colors are copied into fields.
          val array = context.obtainStyledAttributes(attrs, R.styleable.indicator)
          currentColor = array.getColor(R.styleable.indicator_currentColor, Color.RED)
          defaultColor = array.getColor(R.styleable.indicator_defaultColor, Color.BLUE)

          array.recycle()
     }

     override fun onDraw(canvas: Canvas) {
          super.onDraw(canvas)
          val radius = height / 2
     }
}
