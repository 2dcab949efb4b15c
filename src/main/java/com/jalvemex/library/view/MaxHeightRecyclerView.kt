/*
 * RecyclerView that limits its measured height to the aaronMaxHeight attribute in pixels. Zero or
 * a negative value keeps normal measuring, and the field starts at 0 when the attribute is absent.
 */
package com.jalvemex.library.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.jalvemex.library.R

/**
 * RecyclerView限制最大高度
 */
class MaxHeightRecyclerView : RecyclerView {
    private var maxHeight = 0

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView)
        // Negative layout values such as match_parent or wrap_content fail the positive check in
        // onMeasure and leave the list without a limit.
        maxHeight = a.getLayoutDimension(R.styleable.MaxHeightView_aaronMaxHeight, maxHeight)
        a.recycle()
    }

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView)
        maxHeight = a.getLayoutDimension(R.styleable.MaxHeightView_aaronMaxHeight, maxHeight)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        if (maxHeight > 0) {
            // An AT_MOST spec of maxHeight replaces whatever mode the parent used, EXACTLY
            // included.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
