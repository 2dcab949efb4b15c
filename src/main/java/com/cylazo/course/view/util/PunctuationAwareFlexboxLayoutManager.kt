/*
 * Adjusts the base flexbox layout after each pass. It finds the first child that the adapter's
 * ItemBehavior reports as selectable and that sits on a lower row than the child before it. It
 * then places that previous child and every later child by hand, starting on the wrapped child's
 * row. The adapter is reached only through the attached RecyclerView.
 */
package com.cylazo.course.view.util

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import flow.ItemBehavior

/**
 * 自定義 FlexboxLayoutManager：
 * - 若某個標點 item 被換到下一行，將它與前一個 item 一起移到新行，
 *   並從該處開始重新排列之後的 item。
 */
class PunctuationAwareFlexboxLayoutManager(
    context: Context,
    flexDirection: Int
) : FlexboxLayoutManager(context, flexDirection) {

    /**
     * Set on attach and cleared on detach. While it is null, or its adapter is not an
     * ItemBehavior, onLayoutChildren keeps the base layout.
     */
    @JvmField
    var recyclerView: RecyclerView? = null

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        recyclerView = null
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)

        if (childCount < 2) return

        val adapter = recyclerView?.adapter as? ItemBehavior ?: return

        var referenceChildIndex = -1
        var referenceTop = 0

        for (i in 1 until childCount) {
            val childView = getChildAt(i) ?: continue
            val prevView = getChildAt(i - 1) ?: continue
            val position = getPosition(childView)

            // A child counts as wrapped when its top lies below the previous child's vertical
            // midpoint. For example, a previous top of 0 and height of 40 gives a midpoint of 20,
            // so a child at top 48 matches, while small top offsets within one row do not.
            if (adapter.isItemSelectable(position) && childView.top > prevView.top + prevView.height / 2) {
                referenceChildIndex = i - 1
                referenceTop = childView.top
                break
            }
        }

        if (referenceChildIndex == -1) return

        val parentRight = width - paddingRight
        val startLeft = paddingLeft
        var currentLeft = startLeft
        // Placement starts at the wrapped child's top, so the previous child moves down onto that
        // row and leads it.
        var currentTop = referenceTop
        var rowHeight = 0

        for (i in referenceChildIndex until childCount) {
            val child = getChildAt(i) ?: continue
            val measuredWidth = getDecoratedMeasuredWidth(child)
            val measuredHeight = getDecoratedMeasuredHeight(child)

            // Wraps only if the row already holds something, so a child wider than the row is
            // still placed alone. For example, a right edge of 300, left of 250 and width of 80
            // gives 330 > 300, so the child moves to the next row.
            if (currentLeft + measuredWidth > parentRight && currentLeft > startLeft) {
                currentLeft = startLeft
                currentTop += rowHeight
                rowHeight = 0
            }

            val right = currentLeft + measuredWidth
            val bottom = currentTop + measuredHeight
            child.layout(
                currentLeft + getLeftDecorationWidth(child),
                currentTop + getTopDecorationHeight(child),
                right - getRightDecorationWidth(child),
                bottom - getBottomDecorationHeight(child)
            )

            rowHeight = maxOf(rowHeight, measuredHeight)
            currentLeft = right
        }
    }
}
