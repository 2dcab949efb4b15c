package animator

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/** The default row animations; once a row has come in, [recyclerView] scrolls to show it. */
class ListItemAnimator : DefaultItemAnimator() {
    var recyclerView: RecyclerView? = null

    override fun onAddFinished(item: RecyclerView.ViewHolder) {
        super.onAddFinished(item)
        val position = item.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            recyclerView?.smoothScrollToPosition(position)
        }
    }
}
