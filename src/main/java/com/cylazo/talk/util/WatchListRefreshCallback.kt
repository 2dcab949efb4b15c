/*
 * Applies one page of watch-list results: appends when loading more and replaces otherwise, then
 * updates load-more, stops the spinner and resets the shared flags.
 */
package com.cylazo.talk.util

import app.binding2.DialogTalkWatchListBinding
import com.cylazo.talk.adapter.TalkFollowAdapter
import kotlin.jvm.internal.Ref
import widget.LoadMoreWrapper

// 观看列表加载结果的回调。
class WatchListRefreshCallback(
    private val lists: LoadMoreWrapper,
    private val isLoadMore: Ref.BooleanRef,
    private val binding: DialogTalkWatchListBinding,
    private val loading: Ref.BooleanRef,
    private val adapter: TalkFollowAdapter
) : Function2<ArrayList<*>?, Boolean, Unit> {
    override fun invoke(response: ArrayList<*>?, next: Boolean) {
        // Load-more follows next unless the empty-page check below turns it off.
        lists.setLoadMoreEnabled(next)
        if (isLoadMore.element) {
            response?.let { adapter.addItems(it) }
        } else {
            // A null or empty fresh page disables load-more even when next is true.
            if (response.isNullOrEmpty()) {
                lists.setLoadMoreEnabled(false)
            }
            response?.let { adapter.setItems(it) }
        }
        // The spinner stops whichever branch ran.
        binding.dialogTalkWatchListRefreshLayout.setRefreshing(false)
        isLoadMore.element = next
        // Clears the shared loading flag once the results are applied.
        loading.element = false
    }
}
