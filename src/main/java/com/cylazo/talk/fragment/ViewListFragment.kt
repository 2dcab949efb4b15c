/*
 * Shows a paged list of profile viewers, with pull-to-refresh handed to ViewListRefreshHandler.
 * Paging state is held in public fields.
 */
package com.cylazo.talk.fragment

import android.view.View
import app.binding2.ViewListBinding
import com.cylazo.talk.adapter.ViewListAdapter
import com.jalvemex.library.base.BaseFragment

/** One tab of ViewsInfoActivity: who viewed the profile, paged (ViewListRefreshHandler). */
class ViewListFragment : BaseFragment(ViewListBinding::inflate) {

    val adapter = ViewListAdapter()
    var page = 1
    var offset = 0
    var hasMore = false
    var isRefreshing = false

    override fun initViews(view: View) {
        val b = binding as ViewListBinding
        b.viewListRecyclerView.adapter = adapter
        val handler = ViewListRefreshHandler(this)
        b.viewListRefreshLayout.setOnRefreshListener { handler.onRefresh() }
        loadPage()
    }

    fun loadPage() {
        // The flag tracks only whether the first page is loading: page 1 gives true, page 3 gives
        // false.
        isRefreshing = page == 1
    }
}
