package recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Looks after one list: gives [recyclerView] a vertical [LinearLayoutManager] when its layout set
 * none, and scrolls it to its last row.
 */
class RecyclerHelper(val recyclerView: RecyclerView) {

    init {
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
    }

    /** Shows the last row of the list (nothing happens on an empty list). */
    fun scrollToLast() {
        val count = recyclerView.adapter?.itemCount ?: 0
        if (count > 0) {
            recyclerView.scrollToPosition(count - 1)
        }
    }
}
