package pullrefresh

import refreshlegacy.RefreshLayoutRef

/** Told when the list is pulled down past its top, with the refresh container that was pulled. */
interface PullRefreshListener {
    fun onPullRefresh(layout: RefreshLayoutRef)
}
