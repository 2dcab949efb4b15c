/*
 * TextView that, only when its text has more lines than maxLines, decides for each gesture whether
 * the parent may intercept touches.
 */
package com.jalvemex.library.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import kotlin.math.abs

class ScrollTextView : androidx.appcompat.widget.AppCompatTextView{

    var mX = 0f
    var mY = 0f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (lineCount > this.maxLines) {
            // Up, cancel and a null event fall to the last branch, which releases the parent
            // again.
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    mX = event.x
                    mY = event.y
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Both distances are measured from the down point. A down at (100, 100)
                    // followed by a move to (140, 110) is mostly horizontal, so the parent may
                    // take over.
                    if (abs(mX - event.x) > abs(mY - event.y)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                else -> parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(event)
    }

}
