package callback2

import android.view.View

/** The AI lesson report's actions: open the next lesson, and put a view over or off its content. */
interface ReportActionListener {
    fun onNextLesson()

    fun onShowOverlay(view: View)

    fun onHideOverlay(view: View)
}
