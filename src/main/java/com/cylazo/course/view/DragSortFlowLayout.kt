/*
 * Keeps the cards as ItemViewState entries in items, whose order is the order they are laid out.
 * setViews builds one entry per view and gives each view a DragTouchListener. onMeasure works out
 * each card's rectangle in items order, wrapping into rows, and stores it in childBounds; onLayout
 * only places children from those rectangles. endDrag reads dragging and targetPosition, set
 * during a drag, moves the item and requests a new layout.
 */
package com.cylazo.course.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

/**
 * Flow of word cards the learner can reorder by dragging; a tap without movement reports the card
 * instead. DragTouchListener does the dragging; endDrag commits the new order.
 */
class DragSortFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val items = ArrayList<ItemViewState>()
    var isDragging = true
    var dragging: ItemViewState? = null
    var targetPosition = -1
    var originalPosition = -1
    var lastX = 0f
    var lastY = 0f
    var moved = false
    /**
     * The platform's scaled touch slop for this display, in pixels.
     */
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Filled by each onMeasure and read by onLayout, so layout always follows the last measure.
     */
    val childBounds = HashMap<View, Rect>()
    val targetBounds = HashMap<View, Rect>()
    var horizontalSpacing = 0
    var verticalSpacing = 0

    fun setDragEnabled(enabled: Boolean) {
        isDragging = enabled
    }

    fun relayout() {
        requestLayout()
    }

    /** Replaces the cards; onClick gets a card tapped without dragging. */
    fun setViews(views: List<View>, onClick: (ItemViewState) -> Unit) {
        removeAllViews()
        // Cleared with the views so item indices restart at 0 and match the new list.
        items.clear()
        views.forEachIndexed { index, view ->
            val item = ItemViewState(index, view)
            items.add(item)
            view.setOnTouchListener(DragTouchListener(this, item, onClick, 0))
            addView(view)
        }
    }

    /** The rows, each tap or drop reported to adapter with its item. */
    @JvmName("setViewsWithAdapter")
    fun setViews(views: List<View>, adapter: (Any?) -> Unit) = setViews(views, onClick = { item: ItemViewState -> adapter(item) })

    fun endDrag() {
        val item = dragging
        // A targetPosition of -1 or past the end leaves the order unchanged. The index counts
        // after removal: with [A, B, C], dragging A to 2 gives [B, C] and then [B, C, A].
        if (item != null && targetPosition in items.indices) {
            items.remove(item)
            items.add(targetPosition, item)
        }
        // A translation left on a card would offset it from the slot the next layout gives it.
        items.forEach {
            it.itemView.translationX = 0f
            it.itemView.translationY = 0f
        }
        dragging = null
        moved = false
        // Lets the parent intercept touches again.
        parent?.requestDisallowInterceptTouchEvent(false)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        childBounds.clear()
        items.forEach {
            val v = it.itemView
            // A card wraps only when it is not first in its row. With maxWidth 300, x 200 and a
            // 120 wide card, 320 > 300, so it starts a new row; a card wider than the row sits
            // alone.
            if (x > paddingLeft && x + v.measuredWidth > maxWidth - paddingRight) {
                x = paddingLeft
                y += rowHeight + verticalSpacing
                rowHeight = 0
            }
            childBounds[v] = Rect(x, y, x + v.measuredWidth, y + v.measuredHeight)
            x += v.measuredWidth + horizontalSpacing
            rowHeight = maxOf(rowHeight, v.measuredHeight)
        }
        setMeasuredDimension(maxWidth, resolveSize(y + rowHeight + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Places cards by items order, not child order; a view with no bounds entry is not laid
        // out.
        items.forEach { item -> childBounds[item.itemView]?.let { item.itemView.layout(it.left, it.top, it.right, it.bottom) } }
    }

    /** Whether the words take taps (and drags). */
    fun setClickEnable(enable: Boolean) {
        setDragEnabled(enable)
        // Also switches dragging on or off.
        items.forEach { it.itemView.isClickable = enable }
    }
}
