package app.course.adapter

import androidx.recyclerview.R
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.s1_2
import androidx.recyclerview.widget.x_2

class DragTouchCallback(
    val adapter: ExerciseAdapter
) : x_2() {
    var dragEnabled = true

    init {
        // Sets the inherited field a to -1 when the callback is created.
        a = -1
    }

    // Resets the item view's scale, elevation and translation
    override fun d(recyclerView: RecyclerView, viewHolder: s1_2) {
        viewHolder.a.apply {
            scaleX = 1.0f
            scaleY = 1.0f
        }

        val view = viewHolder.a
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
