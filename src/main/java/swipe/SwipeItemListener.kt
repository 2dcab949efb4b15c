package swipe

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** What a swipe-to-reveal list tells its owner: the row's swipe offset, the view that moves, and a drag from one position to another. */
interface SwipeItemListener {
    fun onSwipeMoved(holder: RecyclerView.ViewHolder?, dX: Float, dY: Float)

    fun getSwipeView(holder: RecyclerView.ViewHolder?): View

    fun onMove(from: Int, to: Int)
}
