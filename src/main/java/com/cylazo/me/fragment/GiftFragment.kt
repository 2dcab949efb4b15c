/*
 * Loads one page of a user's gifts, picked by the "index" argument. Page 0 fills the multi-type
 * wall adapter with one unpaged request. Any other page fills the record adapter page by page
 * behind a load-more wrapper. loadData sets isLoading, and for records it takes the page from
 * loadMore: true asks for the next page, false goes back to page 1. Replies go to
 * GiftFragmentCallback2 kind 1 for the wall or kind 2 for records. A GiftUpdateEvent starts over
 * from the first page.
 */
package com.cylazo.me.fragment

import android.view.View
import app.binding2.GiftFragmentBinding
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.BaseBindingFragment
import com.cylazo.me.fragment.ActionDispatcher
import com.cylazo.event.GiftUpdateEvent
import com.cylazo.me.vip.adapter.ExchangeGiftAdapter
import com.cylazo.me.vip.adapter.VipMultiTypeAdapter
import com.cylazo.model.TalkGiftRecord
import com.cylazo.model.TalkGiftWall
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import widget.LoadMoreWrapper

/**
 * One page of a user's gifts ("uid"): page 0 the gift wall (/v2/talk/user-gifts), page 1 the
 * gift records, paged (/v2/talk/user-gift-record); GiftFragmentCallback2 fills them and
 * GiftFragmentCallback refreshes and pages.
 */
class GiftFragment : BaseBindingFragment<GiftFragmentBinding>(GiftFragmentBinding::inflate) {

    /**
     * A missing argument counts as 0, and any other value selects the record page.
     */
    val index: Int by lazy { arguments?.getInt("index") ?: 0 }
    /**
     * An absent "uid" is sent as an empty string.
     */
    val userId: String by lazy { arguments?.getString("uid") ?: "" }
    val multiTypeAdapter by lazy { VipMultiTypeAdapter(GiftFragmentCallback2(this, 0)) }
    val exchangeAdapter by lazy { ExchangeGiftAdapter(ActionDispatcher(this, 0)) }
    /**
     * Set only for the record page; reading it on page 0 throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadMoreWrapper: LoadMoreWrapper
    @JvmField
    var loadMore = false
    @JvmField
    var isLoading = false
    /**
     * Last record page asked for, starting at 1.
     */
    private var page = 1

    override fun useEventBus() = true

    override fun initView(view: View) {
        val vb = binding!!
        if (index == 0) {
            vb.giftRecyclerView.adapter = multiTypeAdapter
        } else {
            vb.giftRecyclerView.adapter = exchangeAdapter
            loadMoreWrapper = LoadMoreWrapper.with(exchangeAdapter)
            loadMoreWrapper.loadMoreAdapter.listener = GiftFragmentCallback(this)
            loadMoreWrapper.attachTo(vb.giftRecyclerView)
        }
        vb.giftRefreshLayout.setOnRefreshListener(GiftFragmentCallback(this))
        loadData()
    }

    fun loadData() {
        isLoading = true
        val params = ApiClient.buildAuthParams(true)
        params["uid"] = userId
        if (index == 0) {
            val call = object : HttpCallBack<ArrayList<TalkGiftWall>>(context) {
                override fun success(any: ArrayList<TalkGiftWall>) = GiftFragmentCallback2(this@GiftFragment, 1).invoke(any)
            }
            call.setApi("/v2/talk/user-gifts")
            ApiClient.signParams(params)
            call.setParamsLog(params)
            ApiClient.subscribeObservable(call, ApiClient.getApiInterface().talkUserGifts(params))
        } else {
            // For example, page 2 with loadMore true sends "3", and loadMore false sends "1"
            // whatever page was reached.
            page = if (loadMore) page + 1 else 1
            params["page"] = page.toString()
            val call = object : HttpCallBack<ArrayList<TalkGiftRecord>>(context) {
                override fun success(any: ArrayList<TalkGiftRecord>) = GiftFragmentCallback2(this@GiftFragment, 2).invoke(any)
            }
            call.setApi("/v2/talk/user-gift-record")
            ApiClient.signParams(params)
            call.setParamsLog(params)
            ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getTalkUserGiftRecords(params))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: GiftUpdateEvent) {
        // Clearing loadMore first makes the record page restart at page 1 instead of asking for
        // the next one.
        loadMore = false
        loadData()
    }
}
