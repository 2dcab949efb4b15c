package androidx.recyclerview.widget

import com.cylazo.discover2.Discover2LessonDetailActivity
import com.cylazo.discover2.Discover2LessonListActivity

/**
 * The project's own scroll listeners (not a RecyclerView class), chosen by [kind]:
 * 1: the lesson detail's entity list: after each scroll the collection is marked read or not
 *    (Discover2LessonDetailActivity.checkCollectionScrolledToEnd).
 * 2: the course list: the courses scrolled into view are reported as exposed.
 */
class l_2(@JvmField val target: Any?, @JvmField val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            1 -> (target as Discover2LessonDetailActivity).checkCollectionScrolledToEnd()
            2 -> (target as Discover2LessonListActivity).lessonAdapter.reportExposure(recyclerView)
        }
    }
}
