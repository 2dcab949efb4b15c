/*
 * Applies one page of lottery history to the adapter's items and updates the load-more wrapper.
 * end clears the shared loading flag.
 */
package com.cylazo.util

import android.content.Context
import com.cylazo.api.HttpCallBack
import com.cylazo.lottery.adapter.LotteryHistoryAdapter
import com.cylazo.model.LotteryPrizeItem
import kotlin.jvm.internal.Ref
import widget.LoadMoreWrapper

class LotteryListCallBack(
    context: Context,
    private val listener: LoadMoreWrapper,
    private val isRefresh: Ref.BooleanRef,
    private val adapter: LotteryHistoryAdapter,
    private val loading: Ref.BooleanRef
) : HttpCallBack<ArrayList<LotteryPrizeItem>>(context, type = 2) {
    override fun success(t: ArrayList<LotteryPrizeItem>, more: Boolean, total: Int) {
        val list = t
        val items = adapter.items
        listener.setHasMore(more)
        // When the flag is set the page is appended. Otherwise the items are replaced, and an
        // empty page also turns load-more off.
        if (isRefresh.element) {
            items.addAll(list)
            adapter.notifyDataSetChanged()
        } else {
            if (list.isEmpty()) {
                listener.setHasMore(false)
            }
            items.clear()
            items.addAll(list)
            adapter.notifyDataSetChanged()
        }
        // The flag is left equal to more, so the next page is appended only if this one reported
        // more.
        isRefresh.element = more
    }

    override fun end() {
        loading.element = false
    }
}
