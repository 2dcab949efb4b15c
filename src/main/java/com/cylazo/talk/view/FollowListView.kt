/*
 * Loads pages of users from /v1/follow/index (type 0) or /v1/follow/me (type 1) into a
 * TalkFollowAdapter wrapped by a LoadMoreWrapper. load sets the target and gives one
 * FollowListRefreshListener to both the pull layout and the load-more wrapper, then requests page
 * 1. loadData is guarded by the loading flag and hands the answer to TalkRequestCallback(2, this,
 * binding). page, loading and canLoadMore are public fields, and the callback and listener are
 * both given this view. While attached, the view listens for BlockEvent and restarts from page 1.
 */
package com.cylazo.talk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.FollowListBinding2
import com.cylazo.api.ApiClient
import com.cylazo.event.BlockEvent
import com.cylazo.talk.TalkRequestCallback
import com.cylazo.talk.adapter.TalkFollowAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import widget.LoadMoreWrapper

/**
 * A paged list of the users [uid] follows ([type] 0) or who follow them ([type] 1); pulling
 * reloads it and a block made elsewhere reloads it too.
 */
class FollowListView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    val binding: FollowListBinding2 = FollowListBinding2.inflate(LayoutInflater.from(context), this, false).also {
        addView(it.root)
    }

    var uid = ""
    var type = 0

    @JvmField
    var page = 1

    /** A page is being requested. */
    @JvmField
    var loading = false

    /** More pages are there; the next success appends. */
    @JvmField
    var canLoadMore = false

    /**
     * These two properties alias loading and canLoadMore; loadData goes through them.
     */
    var requesting: Boolean
        get() = loading
        set(value) {
            loading = value
        }

    var loaded: Boolean
        get() = canLoadMore
        set(value) {
            canLoadMore = value
        }

    /**
     * Built on first use from ViewSupplier with code 0 and cast to the adapter type.
     */
    val adapter: TalkFollowAdapter by lazy { ViewSupplier(this, 0).invoke() as TalkFollowAdapter }

    val loadMoreWrapper: LoadMoreWrapper by lazy { LoadMoreWrapper.with(adapter) }

    fun load(uid: String, extra: Any? = null, type: Int = 0) {
        this.uid = uid
        this.type = type
        adapter.context = context
        binding.followListRecyclerView.layoutManager = LinearLayoutManager(context)
        val listener = FollowListRefreshListener(this, binding)
        loadMoreWrapper.setLoadMoreListener(listener).attachTo(binding.followListRecyclerView)
        binding.followListRefreshLayout.setOnRefreshListener(listener)
        // Calling load again rewires the listener and layout manager and restarts at page 1.
        page = 1
        loadData(binding)
    }

    fun loadData(binding: FollowListBinding2) {
        // A call while a page is in flight is dropped, so a refresh then does nothing until
        // loading is false again.
        if (requesting) return
        requesting = true
        // A fresh first page starts with no more-pages state.
        if (page == 1) loaded = false
        val callBack = TalkRequestCallback(2, this, binding)
        val params = ApiClient.buildAuthParams(true)
        params["tid"] = uid
        params["page"] = page.toString()
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        if (type == 0) {
            callBack.setApi("/v1/follow/index")
            ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getFollowIndex(params))
        } else {
            callBack.setApi("/v1/follow/me")
            ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getMyFollowers(params))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // EventBus throws when a registered subscriber registers again, and a view can be attached
        // more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BlockEvent) {
        // Ignored until load has set a uid; a request already in flight makes loadData drop this
        // reload.
        if (uid.isEmpty()) return
        page = 1
        loadData(binding)
    }
}
