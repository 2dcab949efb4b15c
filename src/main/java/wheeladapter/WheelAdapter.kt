/*
 * Feeds a WheelView's list one TextView per row, with padding blank rows on each side. A row's
 * data index is its position minus padding. The wheel supplies the row height, colour, text size
 * and zoom for that index, so wheel must be set before the first row is asked for.
 */
package wheeladapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.TextView
import com.jalvemex.library.view.wheelview.widget.WheelView

/**
 * The rows of a WheelView: its data as centred text, with blank rows before and after so that the
 * first and last items can reach the middle.
 */
class WheelAdapter(private val context: Context) : BaseAdapter() {
    var data: List<String> = emptyList()
    internal var padding = 1
    internal var wheel: WheelView? = null

    /**
     * With 5 items and padding 1 there are 7 rows, and rows 0 and 6 are blank.
     */
    override fun getCount(): Int = data.size + padding * 2

    /**
     * getOrNull gives null for the padding rows, which then show empty text.
     */
    override fun getItem(position: Int): String? = data.getOrNull(position - padding)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val wheel = wheel!!
        val view = (convertView as? TextView) ?: TextView(context).apply {
            gravity = Gravity.CENTER
            layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, wheel.itemHeight)
        }
        val index = position - padding
        view.text = getItem(position) ?: ""
        // On padding rows the index is -1 or data.size, and it goes to the wheel as it is.
        val color = wheel.textColorAt(index)
        if (color != -1) view.setTextColor(color)
        // A textSize of -1 means none is set, so 16 sp is used; a zoom of 1.2 then gives 19.2 sp.
        val size = if (wheel.textSize() != -1) wheel.textSize().toFloat() else 16f
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size * wheel.zoomAt(index))
        return view
    }
}
