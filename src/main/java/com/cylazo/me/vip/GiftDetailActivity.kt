/*
 * Pages through the records of one gift from the user's wall. initView reads the wall entry, shows
 * its total count and wires the list and refresh callbacks, then loadGifts asks for the first
 * page. page and hasMore carry the paging state between calls: the callback writes hasMore, and
 * the next call derives the page from it.
 */
package com.cylazo.me.vip

import android.os.Bundle
import app.binding.ActivityBinder
import app.binding.GiftWallCallbacks
import app.binding2.GiftDetailBinding
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.me.vip.adapter.GiftReceiveAdapter
import com.cylazo.model.TalkGiftRecord
import com.cylazo.model.TalkGiftWall
import widget.LoadMoreWrapper

/** Who gave one gift of the user's wall ("model"), paged (/v2/talk/user-gift-record). */
class GiftDetailActivity : CylaZoBaseActivity() {

    val bindingLazy: Lazy<Any?> = lazy(ActivityBinder(this, 10))
    val binding: GiftDetailBinding
        get() = bindingLazy.value as GiftDetailBinding

    val adapter = GiftReceiveAdapter()
    lateinit var loadMoreWrapper: LoadMoreWrapper
    @JvmField
    var hasMore = false
    private var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        // Without a TalkGiftWall under "model" the method returns here, with no adapter, listeners
        // or request, and loadMoreWrapper stays unassigned.
        val wall = intent.getSerializableExtra("model") as? TalkGiftWall ?: return
        // A null all_num shows "x0".
        binding.giftDetailNumView.text = "x${wall.all_num ?: 0}"
        binding.giftDetailRecyclerView.adapter = adapter
        loadMoreWrapper = LoadMoreWrapper.with(adapter)
        loadMoreWrapper.loadMoreAdapter.listener = GiftWallCallbacks(this, wall)
        loadMoreWrapper.attachTo(binding.giftDetailRecyclerView)
        binding.giftDetailRefreshLayout.setOnRefreshListener(GiftWallCallbacks(this, wall))
        loadGifts(wall.gift_id ?: "")
    }

    fun loadGifts(giftId: String) {
        isSwipeBackEnabled = true
        // If the last answer said more pages exist, the page number advances (1 → 2); otherwise it
        // starts over at 1.
        page = if (hasMore) page + 1 else 1
        val call = object : HttpCallBack<ArrayList<TalkGiftRecord>>(this) {
            override fun success(any: ArrayList<TalkGiftRecord>, nextPage: Boolean, total: Int) {
                // Page 1 replaces the list so a reload does not duplicate rows, and later pages
                // append.
                if (page == 1) adapter.replaceItems(any) else adapter.addItems(any)
                hasMore = nextPage
            }

            // end() clears the swipe-back flag set at the start of loadGifts and stops the refresh
            // spinner.
            override fun end() {
                isSwipeBackEnabled = false
                binding.giftDetailRefreshLayout.isRefreshing = false
            }
        }
        val params = ApiClient.buildAuthParams(true)
        params["gift_id"] = giftId
        params["page"] = page.toString()
        call.setApi("/v2/talk/user-gift-record")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getTalkUserGiftRecords(params))
    }
}
