/*
 * Handles one page of the contribute ranking list. `success` fills the adapter and sets load-more
 * from `hasMore`. `end` stops the refresh spinner and clears the caller's shared loading flag. The
 * two Ref flags belong to the caller, so changes here carry over to its next request.
 */
package com.cylazo.talk.util

import app.binding2.DialogTalkWatchListBinding
import com.cylazo.api.HttpCallBack
import com.cylazo.model.TalkContributeTopModel
import com.cylazo.talk.adapter.TalkMultiTypeAdapter
import kotlin.jvm.internal.Ref
import widget.LoadMoreWrapper

class TalkContributeCallback(
    val listener: LoadMoreWrapper,
    val firstPage: Ref.BooleanRef,
    val adapter: TalkMultiTypeAdapter,
    val binding: DialogTalkWatchListBinding,
    val loading: Ref.BooleanRef
) : HttpCallBack<Any?>() {

    override fun success(result: Any?, hasMore: Boolean, position: Int) {
        val model = result as TalkContributeTopModel
        // The adapter must already hold a list, or this throws.
        val items: MutableList<Any> = adapter.items!!
        listener.setLoadMoreEnabled(hasMore)
        // When the flag is true the page is appended. Otherwise the list is replaced, and an empty
        // page switches load-more off.
        if (firstPage.element) {
            model.list?.let {
                items.addAll(it)
                adapter.refreshItems()
            }
        } else {
            if (model.list.isNullOrEmpty()) listener.setLoadMoreEnabled(false)
            items.clear()
            model.list?.let { items.addAll(it) }
            adapter.refreshItems()
        }
        // The flag takes the value of `hasMore`. After a page with more data (true), the next
        // result is appended. After the last page (false), the next result replaces the list.
        firstPage.element = hasMore
    }

    override fun end() {
        binding.dialogTalkContributeListRefreshLayout.isRefreshing = false
        loading.element = false
    }
}
