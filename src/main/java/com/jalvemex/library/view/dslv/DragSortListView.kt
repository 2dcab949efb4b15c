package com.jalvemex.library.view.dslv

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ListView

/**
 * A list whose rows are reordered by dragging: a row pressed and let go over another row is
 * dropped there, and the drop listener is told both positions.
 */
class DragSortListView(context: Context, attrs: AttributeSet? = null) : ListView(context, attrs) {

    fun interface DropListener {
        fun drop(from: Int, to: Int)
    }

    var isDragEnabled = true
    private var dropListener: DropListener? = null
    private var dragFrom = INVALID_POSITION

    fun setDropListener(listener: DropListener?) {
        dropListener = listener
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (isDragEnabled) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> dragFrom = pointToPosition(ev.x.toInt(), ev.y.toInt())
                MotionEvent.ACTION_UP -> {
                    val to = pointToPosition(ev.x.toInt(), ev.y.toInt())
                    if (dragFrom != INVALID_POSITION && to != INVALID_POSITION) dropListener?.drop(dragFrom, to)
                    dragFrom = INVALID_POSITION
                }
                MotionEvent.ACTION_CANCEL -> dragFrom = INVALID_POSITION
            }
        }
        return super.onTouchEvent(ev)
    }
}
