/*
 * Two-step callback chain for refreshing a logged-in widget. A mode-0 instance gets the user,
 * fetches clock progress and passes a mode-1 copy with the same context, views and completion
 * action as the callback. That copy turns the progress into widget content, loads its background,
 * fills the views and then calls onDone.
 */
package app.clockwidget

import android.content.Context
import android.widget.RemoteViews
import com.cylazo.api.ClockApi
import com.cylazo.main.util.ApiCallBack
import com.cylazo.model.User
import com.cylazo.model.UserClockBean

// Mode 0 receives the logged-in user and requests the clock data; mode 1 receives that data and fills the widget.
class WidgetRefreshTask(
    private val context: Context,
    private val views: RemoteViews,
    private val onDone: () -> Unit,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                // Only checks that the result is a User, which throws otherwise, and its fields
                // are not read.
                result as User
                ClockApi.getClockProgress(ApiCallBack(WidgetRefreshTask(context, views, onDone, 1), 1))
            }
            else -> {
                val data = result as UserClockBean
                try {
                    // Missing fields default to 0 days and not finished. For example finished =
                    // null gives (null ?: 0) > 0, which is false.
                    val w = ClockWidgetUpdater.buildWidgetContent(data.continue_days ?: 0, (data.finished ?: 0) > 0)
                    // onDone runs only inside the load callback, after the views hold the content
                    // and bitmap.
                    ClockWidgetUpdater.loadBackground(context, w.icon) {
                        ClockWidgetUpdater.applyWidgetContent(views, w, it)
                        onDone()
                    }
                } catch (e: Exception) {
                    // If building or loading throws here, onDone is never called.
                    e.printStackTrace()
                }
            }
        }
    }
}
