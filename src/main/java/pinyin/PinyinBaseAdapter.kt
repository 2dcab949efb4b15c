package pinyin

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The adapter of a scrollable pinyin table: its row and column counts (the first row and column are
 * the titles), a cell's holder and the binding of the cell at a row and column.
 */
abstract class PinyinBaseAdapter {
    abstract fun getRowCount(): Int

    abstract fun getColumnCount(): Int

    abstract fun onCreateCell(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindCell(holder: RecyclerView.ViewHolder, row: Int, column: Int)
}
