package com.cylazo.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.cylazo.R
import com.cylazo.ai.adapter.ActionClickListener

/**
 * Lays its items out left to right and wraps them into rows; an item tagged return_tag = 1 ends
 * its row. Taps on items go to listener while clicks are enabled.
 */
open class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    interface OnItemClickListener {
        fun onItemClick(item: ItemViewState)
    }

    var listener: OnItemClickListener? = null
    val items = ArrayList<ItemViewState>()
    internal var horizontalSpacing = 0
    internal var verticalSpacing = 0
    internal var clickEnable = true

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /** Taps on the children laid out so far: the listener gets the view and its tag (the value it stands for). */
    fun setOnItemClickListener(listener: (View, Any?) -> Unit) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.setOnClickListener { if (clickEnable) listener(child, child.tag) }
        }
    }

    /** Taps on the word items (TktWord rows) added after this: the view, its text and its pinyin; blanks report nothing. */
    fun setOnItemClickListener(listener: (View, String?, String?) -> Unit) {
        this.listener = object : OnItemClickListener {
            override fun onItemClick(item: ItemViewState) {
                val view = item.itemView
                if (view.getTag(R.id.tkt_box_tag) != null) return
                val word = runCatching { app.binding2.TktWordBinding.bind(view) }.getOrNull() ?: return
                listener(view, word.tktWordTextView.text?.toString(), word.tktWordPinyinView.text?.toString())
            }
        }
    }

    fun setClickEnable(enable: Boolean) {
        clickEnable = enable
        items.forEach { it.itemView.isClickable = enable }
    }

    /** Replaces the items with views, in order. */
    fun addItemViews(views: List<View>) {
        removeAllViews()
        items.clear()
        views.forEachIndexed { index, view ->
            val item = ItemViewState(index, view)
            items.add(item)
            view.setOnClickListener(ActionClickListener(24, this, item))
            view.isClickable = clickEnable
            addView(view)
        }
    }

    /** The items in their order (DelayedAction shuffles the options; refresh lays them out in the new order). */
    val children: ArrayList<ItemViewState>
        get() = items

    fun relayout() {
        requestLayout()
    }

    private fun endsRow(child: View) = child.getTag(R.id.return_tag) == 1

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        var x = 0
        var rowHeight = 0
        var height = 0
        var widest = 0
        var breakNext = false
        var rows = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val w = child.measuredWidth
            if (x == 0 && rows == 0) rows = 1
            if (x > 0 && (breakNext || (!unbounded && x + w > maxWidth))) {
                rows++
                height += rowHeight + verticalSpacing
                x = 0
                rowHeight = 0
            }
            x += w + horizontalSpacing
            widest = maxOf(widest, x - horizontalSpacing)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
            breakNext = endsRow(child)
        }
        line = rows
        height += rowHeight
        setMeasuredDimension(
            resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = paddingTop
        var rowHeight = 0
        var breakNext = false
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val w = child.measuredWidth
            if (x > 0 && (breakNext || x + w > maxWidth)) {
                y += rowHeight + verticalSpacing
                x = 0
                rowHeight = 0
            }
            child.layout(paddingLeft + x, y, paddingLeft + x + w, y + child.measuredHeight)
            x += w + horizontalSpacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
            breakNext = endsRow(child)
        }
        if (verticalAlign != VerticalAlign.TOP) alignRows()
    }

    fun setHorizontalSpacing(horizontalSpacing: Int) {
        this.horizontalSpacing = horizontalSpacing
    }

    fun setVerticalSpacing(verticalSpacing: Int) {
        this.verticalSpacing = verticalSpacing
    }

    enum class VerticalAlign { TOP, CENTER, BOTTOM }

    var verticalAlign = VerticalAlign.TOP

    /** Number of rows of the last measure. */
    var line = 0
        private set

    /** Moves the children of each row to the row's centre or bottom (rows share a top). */
    private fun alignRows() {
        val rows = (0 until childCount).map { getChildAt(it) }.filter { it.visibility != GONE }.groupBy { it.top }
        rows.values.forEach { row ->
            val h = row.maxOf { it.measuredHeight }
            row.forEach { c ->
                val dy = if (verticalAlign == VerticalAlign.CENTER) (h - c.measuredHeight) / 2 else h - c.measuredHeight
                c.offsetTopAndBottom(dy)
            }
        }
    }

    fun setChildViews(views: List<View>, align: VerticalAlign) {
        verticalAlign = align
        addItemViews(views)
    }

    fun setViews(views: List<View>) = addItemViews(views)

    fun addItems(views: List<View>) = addItemViews(views)

    /** Lays the items out again, in the order of [items] when they are the children (after a shuffle of [children]). */
    fun refresh() {
        if (items.size == childCount && items.isNotEmpty()) {
            removeAllViews()
            items.forEach { addView(it.itemView) }
        }
        relayout()
    }

    fun refreshLayout() = relayout()

    /** Clears the selection state of every item. */
    fun resetSelection() {
        items.forEach { it.itemView.isSelected = false }
    }
}
