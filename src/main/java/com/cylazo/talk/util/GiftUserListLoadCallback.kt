/*
 * Pages the gift-sender list of a moment. Both callbacks update the shared Ref flags and page
 * counter, then call TalkDialogs.loadMomentGifts with the chat id, group id, binding, list wrapper
 * and adapter. The Ref objects are shared by reference, so the code that built this callback and
 * the loader both see changes made here.
 */
package com.cylazo.talk.util

import app.binding2.TalkGiftUserListDialogBinding
import com.cylazo.talk.adapter.TalkTipsGiftAdapter
import kotlin.jvm.internal.Ref
import task.ActionTask
import widget.Callback2
import widget.LoadMoreWrapper
import widget.RefreshLayout

class GiftUserListLoadCallback(
    private val isRefresh: Ref.BooleanRef,
    private val binding: TalkGiftUserListDialogBinding,
    private val isLoadMore: Ref.BooleanRef,
    private val pageIndex: Ref.IntRef,
    private val chatId: String,
    private val groupId: String,
    private val lists: LoadMoreWrapper,
    private val adapter: TalkTipsGiftAdapter
) : Callback2, ActionTask {

    /**
     * Same values in another order, forwarded unchanged to the primary constructor.
     */
    constructor(
        isRefresh: Ref.BooleanRef,
        isLoadMore: Ref.BooleanRef,
        pageIndex: Ref.IntRef,
        chatId: String,
        binding: TalkGiftUserListDialogBinding,
        groupId: String,
        lists: LoadMoreWrapper,
        adapter: TalkTipsGiftAdapter
    ) : this(isRefresh, binding, isLoadMore, pageIndex, chatId, groupId, lists, adapter)

    override fun onRefresh() {
        // If isRefresh is already set, a pull only stops the spinner.
        if (isRefresh.element) {
            binding.dialogTalkGiftUserListRefreshLayout.setRefreshing(false)
            return
        }
        isLoadMore.element = false
        // A refresh restarts from page 1 whatever page was reached before.
        pageIndex.element = 1
        TalkDialogs.loadMomentGifts(isRefresh, isLoadMore, pageIndex, chatId, binding, groupId, lists, adapter)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more acts only with isRefresh set and isLoadMore clear. Each accepted call raises
        // the page by one, for example from 3 to 4, before querying.
        if (isRefresh.element && !isLoadMore.element) {
            pageIndex.element++
            TalkDialogs.loadMomentGifts(isLoadMore, isRefresh, pageIndex, chatId, binding, groupId, lists, adapter)
        }
    }
}
