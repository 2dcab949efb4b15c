/*
 * Applies gift-screen results to GiftFragment, with the constructor's action code choosing the
 * branch. Code 0 opens a tapped gift's detail screen, only for the profile's owner. Code 1
 * replaces the gift wall list. Other codes feed the paged exchange list. Both list branches stop
 * the refresh spinner and clear isLoading, so another load can start.
 */
package com.cylazo.me.fragment

import android.os.Bundle
import com.cylazo.me.vip.GiftDetailActivity
import com.cylazo.model.TalkGiftWall
import com.cylazo.util.AppSettings as AppPrefs
import ui.ViewUtils

class GiftFragmentCallback2(private val fragment: GiftFragment, private val action: Int): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(action){
            0->{
                (p1 as TalkGiftWall).run {
                    // The detail screen opens only when the cached uid matches the fragment's
                    // userId; on other profiles the tap does nothing.
                    if (AppPrefs.getCachedUid()==fragment.userId) {
                        val bundle = Bundle()
                        bundle.putSerializable("model", this@run)
                        fragment.context?.let {
                            ViewUtils.startActivityForResult(it, GiftDetailActivity::class.java, bundle, 12)
                        }
                    }
                }

            }
            1->{
                // A null list still stops the refresh and resets isLoading, but leaves the current
                // items shown.
                val list = p1 as ArrayList<*>?
                fragment.binding!!.run {
                    giftRefreshLayout.isRefreshing = false
                }
                list?.let {
                    fragment.multiTypeAdapter.items?.run {
                        clear()
                        addAll(it)
                    }
                    fragment.multiTypeAdapter.notifyDataSetChanged()
                }
                fragment.isLoading = false
            }
            else->{
                val list = p1 as ArrayList<*>?
                val enabled = list?.isEmpty()?.not() == true
                fragment.loadMoreWrapper.setLoadMoreEnabled(enabled)
                if (list != null) {
                    // loadMore set by the previous page decides whether this page appends or
                    // replaces. For example, a first page of 10 replaces the items and sets
                    // loadMore true, so the next page appends; an empty page then sets it false.
                    if (fragment.loadMore) {
                        fragment.exchangeAdapter.items?.addAll(list)
                        fragment.exchangeAdapter.notifyDataSetChanged()
                    } else {
                        if (list.isEmpty()) {
                            fragment.loadMoreWrapper.setLoadMoreEnabled(false)
                        }
                        fragment.exchangeAdapter.items?.run {
                            clear()
                            addAll(list)
                        }
                        fragment.exchangeAdapter.notifyDataSetChanged()
                    }
                }
                // Assigned after the append-or-replace choice, so it steers the next page, not
                // this one.
                fragment.loadMore = enabled
                fragment.binding!!.run {
                    giftRefreshLayout.isRefreshing = false
                }
                fragment.isLoading = false
            }
        }
    }
}
