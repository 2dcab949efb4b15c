package task

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The pull-to-refresh action of a list screen: set as the SwipeRefreshLayout's listener, or run as a
 * task. An implementer overrides one of the two; the other calls it.
 */
interface ActionTask : SwipeRefreshLayout.OnRefreshListener, Runnable {

    override fun onRefresh() {
        run()
    }

    override fun run() {
        onRefresh()
    }
}
