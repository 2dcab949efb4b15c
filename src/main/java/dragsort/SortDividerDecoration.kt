package dragsort

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.dpToPx

/** The gap between the rows of the sort list: 8 dp under every row but the last. */
class SortDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val gap = context.dpToPx(8)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.set(0, 0, 0, if (position in 0 until count - 1) gap else 0)
    }
}
