package com.jalvemex.library.view.wheelview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.AbsListView
import android.widget.ListView
import wheeladapter.WheelAdapter

/**
 * A scrolling wheel of text rows: wheelSize rows show, the middle one is the choice, and a scroll
 * settles on a whole row. The rows come from setWheelData, shown through the WheelAdapter set.
 */
class WheelView(context: Context, attrs: AttributeSet? = null) : ListView(context, attrs) {

    enum class Skin { Common, Holo, None }

    /** Colours and sizes of the rows; -1 keeps the default. */
    class WheelViewStyle {
        var backgroundColor = -1
        var dividerColor = -1
        var textColor = -1
        var centerTextColor = -1
        var textSize = -1
        var selectedTextZoom = 1f
        var selectedTextColor: Int
            get() = centerTextColor
            set(value) { centerTextColor = value }
        /** The Holo skin's border lines. */
        var holoBorderColor: Int
            get() = dividerColor
            set(value) { dividerColor = value }
    }

    /** The rows' colours and sizes, also read through getStyle(). */
    @get:JvmName("wheelStyle")
    val style = WheelViewStyle()
    private var skin = Skin.None
    private var wheelSize = 3
    private var wheelAdapter: WheelAdapter? = null
    private var selection = 0
    private val dividerPaint = Paint()
    internal val itemHeight = (40 * resources.displayMetrics.density).toInt()

    /** The index in the data of the row in the middle. */
    val currentPosition: Int
        get() {
            val count = wheelAdapter?.data?.size ?: 0
            if (count == 0 || childCount == 0) return selection.coerceIn(0, maxOf(count - 1, 0))
            val first = getChildAt(0)
            val index = firstVisiblePosition + if (-first.top > first.height / 2) 1 else 0
            return index.coerceIn(0, count - 1)
        }

    init {
        isVerticalScrollBarEnabled = false
        divider = null
        dividerHeight = 0
        setOnScrollListener(object : OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && childCount > 0 && getChildAt(0).top != 0) {
                    setSelectionFromTop(currentPosition, 0)
                }
                wheelAdapter?.notifyDataSetChanged()
            }

            override fun onScroll(view: AbsListView, first: Int, visible: Int, total: Int) {}
        })
    }

    fun getStyle(): WheelViewStyle = style

    fun setSkin(skin: Skin) {
        this.skin = skin
        if (style.backgroundColor != -1) setBackgroundColor(style.backgroundColor)
        invalidate()
    }

    /** The number of rows shown; an even number is made odd so that one row is in the middle. */
    fun setWheelSize(size: Int) {
        wheelSize = if (size % 2 == 0) size + 1 else size
        wheelAdapter?.padding = wheelSize / 2
        requestLayout()
    }

    fun setWheelAdapter(adapter: WheelAdapter) {
        wheelAdapter = adapter
        adapter.wheel = this
        adapter.padding = wheelSize / 2
        this.adapter = adapter
    }

    fun setWheelData(data: List<*>) {
        val adapter = wheelAdapter ?: error("setWheelAdapter first")
        adapter.data = data.map { it.toString() }
        adapter.notifyDataSetChanged()
        setSelection(selection)
    }

    /** Puts the data's row at index in the middle. */
    override fun setSelection(position: Int) {
        selection = position
        super.setSelection(position)
    }

    internal fun textColorAt(index: Int): Int =
        if (index == currentPosition && style.centerTextColor != -1) style.centerTextColor else style.textColor

    internal fun zoomAt(index: Int): Float = if (index == currentPosition) style.selectedTextZoom else 1f

    internal fun textSize(): Int = style.textSize

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * wheelSize, MeasureSpec.EXACTLY))
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (skin == Skin.Holo && style.dividerColor != -1) {
            dividerPaint.color = style.dividerColor
            val top = (itemHeight * (wheelSize / 2)).toFloat()
            canvas.drawRect(0f, top, width.toFloat(), top + 1, dividerPaint)
            canvas.drawRect(0f, top + itemHeight - 1, width.toFloat(), top + itemHeight, dividerPaint)
        }
    }
}
