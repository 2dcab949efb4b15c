/*
 * Shows a paged list of follow relations. initViews puts the adapter inside a LoadMoreWrapper,
 * hooks up pull-to-refresh and makes the first request. loadData builds a signed request with tid
 * and page and sends it to one of two endpoints chosen by type, with a DispatchCallBack taking the
 * reply. reload goes back to page 1, and loadData does nothing while isRequesting is set.
 */
package com.cylazo.follow

import android.view.View
import app.binding2.FollowListBinding2
import com.cylazo.ai.DispatchCallBack
import com.cylazo.api.ApiClient
import com.cylazo.event.FollowUpdateEvent
import com.cylazo.talk.adapter.TalkFollowAdapter
import com.google.firebase.crashlytics.internal.concurrency.b
import com.jalvemex.library.base.BaseFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import widget.LoadMoreWrapper

/**
 * One page of a user's relations ("uid"; "type" 0 the users followed, 1 the followers), paged
 * (DispatchCallBack 28 fills it and posts the total for the tab title); a follow made elsewhere
 * reloads it (FollowUpdateEvent).
 */
class FollowFragment : BaseFragment(FollowListBinding2::inflate) {

    val uid: String by lazy { arguments?.getString("uid") ?: "" }
    /**
     * Missing arguments give an empty uid and type 0, the followed list.
     */
    val type: Int by lazy { arguments?.getInt("type") ?: 0 }
    val adapter by lazy { TalkFollowAdapter(uid, true) }
    var loadMoreWrapper: LoadMoreWrapper? = null
    /**
     * Pages count from 1.
     */
    var page = 1
    var hasMore = true
    var isLoading = false
    var isPull = false
    var isRequesting = false

    override fun isEventBusRequired() = true

    override fun initViews(view: View) {
        val vb = binding as FollowListBinding2
        adapter.context = requireContext()
        loadMoreWrapper = LoadMoreWrapper.with(adapter).apply {
            loadMoreAdapter.listener = b(this@FollowFragment, 9)
            attachTo(vb.followListRecyclerView)
        }
        // A pull to refresh goes through reload, back to the first page.
        vb.followListRefreshLayout.setOnRefreshListener { reload() }
        loadData()
    }

    fun reload() {
        page = 1
        isPull = false
        (binding as FollowListBinding2?)?.followListRefreshLayout?.isRefreshing = false
        loadData()
    }

    fun loadData() {
        // While isRequesting is set, any call does nothing, including one from refresh or a follow
        // event.
        if (isRequesting) return
        isRequesting = true
        // True for any page after the first; e.g. page 3 gives true, and reload's page 1 gives
        // false.
        isPull = page > 1
        val callBack = DispatchCallBack(this, requireContext())
        val params = ApiClient.buildAuthParams(true)
        params["tid"] = uid
        params["page"] = page.toString()
        // Params are signed only after tid and page are added.
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        // Type 0 asks /v1/follow/index; any other type asks /v1/follow/me.
        if (type == 0) {
            callBack.setApi("/v1/follow/index")
            ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getFollowIndex(params))
        } else {
            callBack.setApi("/v1/follow/me")
            ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getMyFollowers(params))
        }
        isLoading = false
    }

    /**
     * Delivered on the main thread, since reload touches the refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FollowUpdateEvent) {
        reload()
    }
}
