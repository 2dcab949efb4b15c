/*
 * Shows rows 1 and up of a PinyinBaseAdapter's grid as a fixed first cell plus a horizontal list
 * of the other columns, while row 0 fills the header list passed in. Every horizontal list, the
 * header included, registers the one shared scroll listener. That listener replays each scroll on
 * all the other lists and keeps the summed offset, so a newly bound row starts at the same
 * position. The syncing flag keeps replayed scrolls from echoing back.
 */
package tablepanel

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pinyin.PinyinBaseAdapter

/**
 * Rows of a ScrollTablePanel below its header: each row is its first cell, which stays put, then
 * the rest of the row in a horizontal list. The header and all row lists scroll together.
 */
class ScrollTableContentAdapter(
    @JvmField var panelAdapter: PinyinBaseAdapter,
    private val headerList: RecyclerView
) : RecyclerView.Adapter<ScrollTableContentAdapter.RowHolder>() {

    class RowHolder(val first: FrameLayout, val line: RecyclerView, root: LinearLayout) : RecyclerView.ViewHolder(root)

    private inner class LineAdapter(var row: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Column 0 is drawn by the fixed cell, so a line shows columns 1 onward; a grid with 0 or
         * 1 columns gives an empty line rather than a negative count.
         */
        override fun getItemCount() = (panelAdapter.getColumnCount() - 1).coerceAtLeast(0)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = panelAdapter.onCreateCell(parent)
        /**
         * Positions shift by one: line position 0 binds column 1.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            panelAdapter.onBindCell(holder, row, position + 1)
    }

    private val lists = LinkedHashSet<RecyclerView>()
    private var offsetX = 0
    private var syncing = false

    private val follower = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // While syncing is set, scrolls caused by the replay below or by the jump in
            // onBindViewHolder are ignored, so offsetX only sums the scrolls a list reports on its
            // own.
            if (syncing || dx == 0) return
            syncing = true
            offsetX += dx
            lists.forEach { if (it !== recyclerView) it.scrollBy(dx, 0) }
            syncing = false
        }
    }

    init {
        headerList.adapter = LineAdapter(0)
        follow(headerList)
    }

    private fun follow(list: RecyclerView) {
        lists.add(list)
        list.addOnScrollListener(follower)
    }

    /**
     * Row 0 is the header, so the body has rowCount - 1 rows; for example, 5 rows give 4 body
     * rows.
     */
    override fun getItemCount() = (panelAdapter.getRowCount() - 1).coerceAtLeast(0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val first = FrameLayout(parent.context)
        val line = RecyclerView(parent.context)
        line.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        val root = LinearLayout(parent.context)
        root.addView(first)
        root.addView(line)
        follow(line)
        return RowHolder(first, line, root)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val row = position + 1
        holder.first.removeAllViews()
        // The fixed cell is created fresh on every bind, after the old one is removed.
        val cell = panelAdapter.onCreateCell(holder.first)
        panelAdapter.onBindCell(cell, row, 0)
        holder.first.addView(cell.itemView)
        holder.line.adapter = LineAdapter(row)
        // A rebound row starts at -offsetX to line up with the rest; for example, after a 120 px
        // scroll its first column sits 120 px to the left.
        syncing = true
        (holder.line.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, -offsetX)
        syncing = false
    }

    /** Rebinds the header before the rows are refreshed with new data. */
    fun prepareRefresh() {
        headerList.adapter?.notifyDataSetChanged()
    }
}
