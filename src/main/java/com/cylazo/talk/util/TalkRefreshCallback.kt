/*
 * Drives paging and pull-to-refresh for the group user list dialog through
 * TalkDialogs.loadGroupUsers, sharing its BooleanRefs and page counter with that loader. Load-more
 * fetches the next page only while loading is true and flag is false. Refresh restarts at page 1
 * unless loading is true. The two constructors differ only in parameter order.
 */
package com.cylazo.talk.util

import task.ActionTask
import com.cylazo.talk.adapter.TalkFollowAdapter
import app.binding2.DialogTalkWatchListBinding as TalkWatchBinding
import kotlin.jvm.internal.Ref
import widget.Callback2
import widget.LoadMoreWrapper
import widget.RefreshLayout

class TalkRefreshCallback: Callback2,ActionTask {

    val loading: Ref.BooleanRef
    val flag: Ref.BooleanRef
    val page: Ref.IntRef
    /**
     * A null tag reaches the loader as an empty string.
     */
    val tag: String?
    val listener: LoadMoreWrapper
    val binding: TalkWatchBinding
    val adapter: TalkFollowAdapter


    constructor(
        loading: Ref.BooleanRef,
        flag: Ref.BooleanRef,
        page: Ref.IntRef,
        tag:String?,
        listener: LoadMoreWrapper,
        binding: TalkWatchBinding,
        adapter: TalkFollowAdapter
    ) {
        this.loading = loading
        this.flag = flag
        this.page = page
        this.tag = tag
        this.listener = listener
        this.binding = binding
        this.adapter = adapter
    }

    constructor(
        loading: Ref.BooleanRef,
        binding: TalkWatchBinding,
        flag: Ref.BooleanRef,
        page: Ref.IntRef,
        tag:String?,
        listener: LoadMoreWrapper,
        adapter: TalkFollowAdapter
    ) {
        this.loading = loading
        this.binding = binding
        this.flag = flag
        this.page = page
        this.tag = tag
        this.listener = listener
        this.adapter = adapter
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (loading.element && !flag.element) {
            // The page is incremented before the call, so the loader receives the page to fetch,
            // e.g. 2 after the first page.
            page.element++
            TalkDialogs.loadGroupUsers(
                flag,
                loading,
                page,
                tag ?: "",
                listener,
                binding,
                adapter
            )
        }
    }

    override fun onRefresh() {
        // While loading is set, a refresh is refused and the spinner is stopped at once so it does
        // not stay visible.
        if (loading.element){
            binding.dialogTalkWatchListRefreshLayout.isRefreshing = false
            return
        }
        // Clearing flag lets onLoadMore run again for the fresh list.
        flag.element = false
        page.element = 1
        TalkDialogs.loadGroupUsers(
            loading,
            flag,
            page,
            tag ?: "",
            listener,
            binding,
            adapter
        )
    }
}
