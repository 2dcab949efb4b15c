package androidx.recyclerview.widget

import android.view.View

/**
 * The project's own snap helper (not a RecyclerView class), chosen by [kind]:
 * 1: the discover page's column row settles with a column's start at the row's start edge.
 */
class StartSnapHelper(@JvmField val kind: Int) : LinearSnapHelper() {
    private var helper: OrientationHelper? = null

    private fun helperFor(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        val current = helper
        if (current != null && current.layoutManager === layoutManager) return current
        return OrientationHelper.createHorizontalHelper(layoutManager).also { helper = it }
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        if (kind != 1 || !layoutManager.canScrollHorizontally()) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView)
        }
        val h = helperFor(layoutManager)
        return intArrayOf(h.getDecoratedStart(targetView) - h.startAfterPadding, 0)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (kind != 1 || layoutManager !is LinearLayoutManager || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager)
        }
        val first = layoutManager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return null
        // At the end of the row the last column stays in full view rather than being pulled to the start.
        if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) return null
        val view = layoutManager.findViewByPosition(first) ?: return null
        val h = helperFor(layoutManager)
        return if (h.getDecoratedEnd(view) >= h.getDecoratedMeasurement(view) / 2 && h.getDecoratedEnd(view) > 0) {
            view
        } else {
            layoutManager.findViewByPosition(first + 1)
        }
    }
}
