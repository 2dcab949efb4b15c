package tracking

import android.view.View

/** The discover courses' extension events as the recording callbacks send them (analytics.EventTracker). */
object EventTracker {
    @JvmStatic
    fun track(view: View, event: String, lesson: Any? = null, source: String? = null, task_id: Int? = null): String =
        analytics.EventTracker.trackEvent(view, event, lesson = lesson, sourceModule = source, taskId = task_id)
}
