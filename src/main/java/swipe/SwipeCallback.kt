package swipe

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The collect lists' swipe callbacks: the row's swipe offset, the row view that slides, and a drag between positions. */
interface SwipeCallback {
    fun onSwipeMove(viewHolder: RecyclerView.ViewHolder?, dX: Float, dY: Float)

    fun findCollectView(viewHolder: RecyclerView.ViewHolder?): View

    fun onMove(fromPosition: Int, toPosition: Int)
}
