/*
 * Pages the contribution ranking list. Both callbacks change the shared Ref flags and page
 * counter, then pass them to TalkDialogs.loadContributeTop along with the chat id, list wrapper,
 * adapter and binding. The Ref objects are held by reference, so the creator of this callback and
 * the loader both see every change made here.
 */
package com.cylazo.talk.util

import app.binding2.DialogTalkWatchListBinding
import com.cylazo.talk.adapter.TalkMultiTypeAdapter
import kotlin.jvm.internal.Ref
import task.ActionTask
import widget.Callback2
import widget.LoadMoreWrapper
import widget.RefreshLayout

// 贡献榜列表的刷新与加载更多回调：刷新时回到第一页，加载更多时页码+1 再查询。
class ContributeListLoadCallback(
    private val isRefresh: Ref.BooleanRef,
    private val binding: DialogTalkWatchListBinding,
    private val isLoadMore: Ref.BooleanRef,
    private val pageIndex: Ref.IntRef,
    private val chatId: String,
    private val lists: LoadMoreWrapper,
    private val adapter: TalkMultiTypeAdapter
) : Callback2, ActionTask {

    /**
     * Takes the same values in a different order and only forwards them to the primary
     * constructor.
     */
    constructor(
        isRefresh: Ref.BooleanRef,
        isLoadMore: Ref.BooleanRef,
        pageIndex: Ref.IntRef,
        chatId: String,
        lists: LoadMoreWrapper,
        adapter: TalkMultiTypeAdapter,
        binding: DialogTalkWatchListBinding
    ) : this(isRefresh, binding, isLoadMore, pageIndex, chatId, lists, adapter)

    override fun onRefresh() {
        // While isRefresh is set, a pull gesture only stops the spinner and no query runs.
        if (isRefresh.element) {
            binding.dialogTalkContributeListRefreshLayout.setRefreshing(false)
            return
        }
        isLoadMore.element = false
        pageIndex.element = 1
        TalkDialogs.loadContributeTop(isRefresh, isLoadMore, pageIndex, chatId, lists, adapter, binding)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Paging needs isRefresh set and isLoadMore clear; otherwise the gesture does nothing and
        // the page number stays unchanged.
        if (isRefresh.element && !isLoadMore.element) {
            pageIndex.element++
            TalkDialogs.loadContributeTop(isLoadMore, isRefresh, pageIndex, chatId, lists, adapter, binding)
        }
    }
}
