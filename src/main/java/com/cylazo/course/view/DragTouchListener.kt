/*
 * Handles touches in two modes chosen by type. In mode 0 it drags an item of a DragSortFlowLayout.
 * Down records the start state, and a move past the touch slop lifts the item so it follows the
 * finger. Whenever the dragged view's centre reaches a new slot, it lays the reordered items out
 * in rows and slides the other views to their new places. Up ends the drag, or for a plain tap
 * posts the callback. All drag state lives on the layout's fields, which this listener reads and
 * writes. Any other mode runs a down action with a press-scale effect and scales back on release.
 */
package com.cylazo.course.view

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import com.cylazo.ext.vibrateShort
import anim.pressScale
import kotlin.math.abs
import kotlin.math.max

class DragTouchListener(
    private val first: Any,
    private val second: Any,
    private val callback: Function<*>,
    private val type: Int
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (type) {
            // 0: DragSortFlowLayout -- drag-and-drop touch handling
            0 -> {
                val layout = first as DragSortFlowLayout
                val itemViewState = second as ItemViewState
                @Suppress("UNCHECKED_CAST")
                val ucCallback = callback as (ItemViewState) -> Unit
                // Touches are ignored unless the layout is in drag mode; returning false lets the
                // event pass on.
                if (!layout.isDragging) return false
                when (event.actionMasked) {
                    // Cancel ends the drag even if the item never moved.
                    MotionEvent.ACTION_CANCEL -> layout.endDrag()
                    MotionEvent.ACTION_DOWN -> {
                        layout.dragging = itemViewState
                        // Target and original both start at the item's current index, so an item
                        // that never crosses another stays where it was.
                        layout.targetPosition = layout.items.indexOf(itemViewState)
                        layout.originalPosition = layout.targetPosition
                        // Raw coordinates are screen-based, so the deltas stay correct while the
                        // view itself is being translated.
                        layout.lastX = event.rawX
                        layout.lastY = event.rawY
                        layout.moved = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dragging = layout.dragging ?: return false
                        val view = dragging.itemView
                        val dx = event.rawX - layout.lastX
                        val dy = event.rawY - layout.lastY
                        if (!layout.moved) {
                            // Below the slop on both axes the move is consumed but nothing moves,
                            // so a small jitter still counts as a tap on release.
                            if (abs(dx) < layout.touchSlop && abs(dy) < layout.touchSlop) return true
                            dragging.checked = true
                            view.bringToFront()
                            // Keep the parent from intercepting touches while dragging
                            layout.parent.requestDisallowInterceptTouchEvent(true)
                            layout.moved = true
                        }
                        // Translation accumulates the delta since the last event, e.g. lastX 100
                        // and rawX 112 move the view 12 px right.
                        view.translationX += dx
                        view.translationY += dy
                        layout.lastX = event.rawX
                        layout.lastY = event.rawY

                        val draggingView = layout.dragging
                            ?.itemView
                            ?: return true
                        // The centre is layout position plus translation, e.g. left 40,
                        // translationX 20 and width 60 give centerX 90.
                        val centerX = (draggingView.left + draggingView.translationX) + draggingView.width / 2f
                        val centerY = (draggingView.top + draggingView.translationY) + draggingView.height / 2f

                        // Determine which item the dragged item is over
                        var target = layout.originalPosition
                        // The target falls back to the original index when the centre is over no
                        // other item, so dropping into empty space sends the item home; if several
                        // bounds contain the centre, the last one wins.
                        layout.items.forEachIndexed { i, it ->
                            if (it != layout.dragging && layout.childBounds[it.itemView]
                                    ?.contains(centerX.toInt(), centerY.toInt()) == true
                            ) target = i
                        }
                        if (target != layout.targetPosition) {
                            layout.targetPosition = target
                            val bounds = layout.targetBounds
                            val dragging = layout.dragging ?: return true
                            // Works on a copy so layout.items keeps its original order for the
                            // whole drag.
                            val reordered = layout.items.toMutableList()
                            reordered.remove(dragging)
                            reordered.add(layout.targetPosition, dragging)
                            bounds.clear()
                            val maxWidth = layout.measuredWidth
                            var x = layout.paddingLeft
                            var y = layout.paddingTop
                            var rowHeight = 0
                            reordered.forEach {
                                val v = it.itemView
                                val w = v.measuredWidth
                                val h = v.measuredHeight
                                // Wraps like a flow layout: an item that would pass the right
                                // padding starts a new row below the tallest item so far, e.g.
                                // width 300, right padding 10, x 250 and w 60 wrap because 310 >
                                // 290.
                                if (x + w > maxWidth - layout.paddingRight) {
                                    x = layout.paddingLeft
                                    y += rowHeight + layout.verticalSpacing
                                    rowHeight = 0
                                }
                                bounds[v] = Rect(x, y, x + w, y + h)
                                x += w + layout.horizontalSpacing
                                rowHeight = max(rowHeight, h)
                            }
                            // Every view but the dragged one gets a translation that puts its
                            // on-screen top-left at its new bounds; the dragged view keeps
                            // following the finger.
                            reordered.forEach { itemView ->
                                if (itemView == dragging) return@forEach
                                val view = itemView.itemView
                                val newBounds = bounds[view] ?: return@forEach
                                val currentX = view.left + view.translationX
                                val currentY = view.top + view.translationY
                                view.translationX += newBounds.left - currentX
                                view.translationY += newBounds.top - currentY
                            }
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        if (layout.moved) {
                            layout.endDrag()
                        } else {
                            // Posted so the tap callback runs after this touch dispatch has
                            // finished.
                            v.post { ucCallback(itemViewState) }
                        }
                    }
                    else -> return false
                }
                // Returning true consumes every action handled above.
                true
            }
            // else (1): press-scale animation helper
            else -> {
                @Suppress("UNCHECKED_CAST")
                val downAction = first as () -> Unit
                val skipView = second as View
                @Suppress("UNCHECKED_CAST")
                val onScaleEnd = callback as () -> Unit
                // Mode 1 runs the down action and presses the view in on touch, then vibrates and
                // scales it back on release; a cancel only scales it back.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downAction()
                        pressScale(v, true) { }
                    }
                    MotionEvent.ACTION_CANCEL -> pressScale(v, false) { }
                    MotionEvent.ACTION_UP -> {
                        // skipView only supplies the context for the vibration.
                        skipView.context.vibrateShort()
                        pressScale(v, false, onScaleEnd)
                    }
                }
                // Always consumes the event, so the view's own click handling never sees these
                // touches.
                true
            }
        }
    }
}
