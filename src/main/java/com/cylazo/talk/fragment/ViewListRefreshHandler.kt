/*
 * Handles pull-to-refresh and load-more for the host list. A refresh resets paging and reloads,
 * unless a load is already running. Load-more asks for the next page only while more data is
 * flagged and nothing is loading.
 */
package com.cylazo.talk.fragment

import app.binding2.ViewListBinding
import task.ActionTask
import widget.Callback2
import widget.RefreshLayout

class ViewListRefreshHandler(val host: ViewListFragment) : Callback2, ActionTask {

    override fun onRefresh() {
        // While a load is in progress, only the spinner is stopped, so a second load never
        // overlaps the first.
        if (host.isRefreshing) {
            (host.binding!! as ViewListBinding).viewListRefreshLayout.isRefreshing = false
            return
        }
        host.page = 1
        host.offset = 0
        // With `hasMore` false, `onLoadMore` does nothing until `hasMore` is set true again.
        host.hasMore = false
        host.loadPage()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (host.hasMore && !host.isRefreshing) {
            host.page++
            host.loadPage()
        }
    }
}
