/*
 * NestedScrollView with a height cap that is read from aaronMaxHeight at inflation and can be
 * changed later through setMHeightMax. Both constructors share initAttrs.
 */
package com.jalvemex.library.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.jalvemex.library.R

/**
 * ScrollView限制最大高度
 */
class MaxHeightScrollView : NestedScrollView {
    private var maxHeight = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttrs(context, attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView, 0, 0)
        // The field's starting value of 0 is the fallback, so without the attribute no cap
        // applies.
        maxHeight = a.getLayoutDimension(R.styleable.MaxHeightView_aaronMaxHeight, maxHeight)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        if (maxHeight > 0) {
            // For a cap of 400 the view measures to at most 400, even if the parent offered more.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * 设置指定的高度
     *
     * @param maxHeight 像素值
     */
    fun setMHeightMax(maxHeight: Int) {
        this.maxHeight = maxHeight
        // requestLayout makes onMeasure run again with the new value, and passing 0 or less
        // removes the cap.
        requestLayout()
    }
}
