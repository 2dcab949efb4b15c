package pinyin

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The adapter of a scrollable pinyin table: it makes a cell's holder and binds the cell at a row
 * and column.
 */
abstract class PinyinBaseAdapter {
    abstract fun onCreateCell(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindCell(holder: RecyclerView.ViewHolder, row: Int, column: Int)
}
