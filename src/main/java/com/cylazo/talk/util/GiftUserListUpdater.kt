/*
 * Merges one page of gift users into the dialog: it sets the title from the count, toggles
 * load-more, and then appends to or replaces the adapter's items. The two BooleanRefs are shared
 * with the caller, so the flags written at the end decide how the next page is merged.
 */
package com.cylazo.talk.util

import app.binding2.TalkGiftUserListDialogBinding as GiftBinding
import com.cylazo.talk.adapter.TalkTipsGiftAdapter
import kotlin.jvm.internal.Ref
import widget.LoadMoreWrapper

class GiftUserListUpdater: Function3<Any?, Any?, Any?, Unit> {

    val binding : GiftBinding
    val format : String
    val callback : LoadMoreWrapper
    val refreshing : Ref.BooleanRef
    val append : Ref.BooleanRef
    val adapter : TalkTipsGiftAdapter


    constructor(
        bindingBinding: GiftBinding,
        format1: String,
        loadMoreListener : LoadMoreWrapper,
        refreshing1 : Ref.BooleanRef,
        append1 : Ref.BooleanRef,
        adapter1 : TalkTipsGiftAdapter
    ){
        binding = bindingBinding
        format = format1
        callback = loadMoreListener
        refreshing = refreshing1
        append = append1
        adapter = adapter1
    }


    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?, p2: Any?) {
        val items = adapter.items
        val list = p0 as ArrayList<Nothing>?
        val more = p1 as Boolean
        val title = String.format(format, p2 as Int)
        binding.dialogTalkGiftUserListTitle.text = title
        callback.setLoadMoreEnabled(more)
        // A set flag appends the page; a clear flag replaces the items, and a null or empty page
        // also turns load-more off. A null list never changes the items.
        if (refreshing.element) {
            if (list != null) {
                items.addAll(list)
                adapter.notifyItemsChanged()
            }
        } else {
            if (list == null || list.isEmpty()) {
                callback.setLoadMoreEnabled(false)
            }
            if (list != null) {
                items.clear()
                items.addAll(list)
                adapter.notifyItemsChanged()
            }
        }
        binding.dialogTalkGiftUserListRefreshLayout.isRefreshing = false
        // For example, more=false makes the next result replace the items rather than append to
        // them.
        refreshing.element = more
        append.element = false
    }
}
