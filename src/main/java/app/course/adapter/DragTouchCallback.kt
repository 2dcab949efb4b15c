package app.course.adapter

import androidx.recyclerview.R
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class DragTouchCallback(
    val adapter: ExerciseAdapter
) : ItemTouchHelper.Callback() {
    var dragEnabled = true

    // Resets the item view's scale, elevation and translation
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.apply {
            scaleX = 1.0f
            scaleY = 1.0f
        }

        val view = viewHolder.itemView
        // The elevation saved under this tag is restored only when it is a Float, and the tag is
        // then cleared.
        val tag = view.getTag(R.id.item_touch_helper_previous_elevation)
        if (tag is Float) {
            view.elevation = tag
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null)
        view.translationX = 0f
        view.translationY = 0f
    }
}
