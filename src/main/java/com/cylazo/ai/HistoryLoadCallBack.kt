/*
 * Applies one page of history results to AiHistoryActivity, where listType picks the adapter: 0
 * sentences, 1 translations, 2 images, 3 grammar, and any other value the default adapter. Each
 * branch runs the same steps, so a change to one usually belongs in all five. The activity's
 * isLoadMore flag decides whether the page is appended or replaces the list. This callback then
 * sets isLoadMore, stops the refresh spinner and clears isRequesting.
 */
package com.cylazo.ai

import com.cylazo.api.HttpCallBack

class HistoryLoadCallBack(activity: AiHistoryActivity, private val listType: Int) : HttpCallBack<Any?>() {

    private val activity = activity

    /**
     * The cast checks only that obj is an ArrayList. Generic element types are erased, so items
     * reach the adapter unchecked, and a null obj fails the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun success(obj: Any?, noMore: Boolean, code: Int) {
        when (listType) {
            0 -> {
                val list = obj as ArrayList<Nothing>
                // noMore is passed through unchanged as the load-more enabled flag.
                activity.loadMoreWrapper.setLoadMoreEnabled(noMore)
                // When isLoadMore is true, the page is appended after the items already shown.
                if (activity.isLoadMore) {
                    activity.sentenceAdapter?.let {
                        it.items.addAll(list)
                        it.notifyDataSetChanged()
                    }
                } else {
                    // On a replace with an empty page, load-more is turned off whatever noMore
                    // said: with noMore true and no items, the earlier call enables it and this
                    // one disables it again.
                    if (list.isEmpty()) {
                        activity.loadMoreWrapper.setLoadMoreEnabled(false)
                    }
                    // Clearing and refilling the adapter's own items list keeps the adapter
                    // instance. A null adapter skips the list update, but the flags below still
                    // change.
                    activity.sentenceAdapter?.let {
                        val items = it.items
                        items.clear()
                        items.addAll(list)
                        it.notifyDataSetChanged()
                    }
                }
                // isLoadMore for the next response comes from this response's noMore, so the
                // following success appends when noMore was true and replaces the list otherwise.
                activity.isLoadMore = noMore
                activity.getBinding().listRefreshLayout.setRefreshing(false)
                activity.isRequesting = false
            }

            1 -> {
                val list = obj as ArrayList<Nothing>
                activity.loadMoreWrapper.setLoadMoreEnabled(noMore)
                if (activity.isLoadMore) {
                    activity.transAdapter?.let {
                        it.items.addAll(list)
                        it.notifyDataSetChanged()
                    }
                } else {
                    if (list.isEmpty()) {
                        activity.loadMoreWrapper.setLoadMoreEnabled(false)
                    }
                    activity.transAdapter?.let {
                        val items = it.items
                        items.clear()
                        items.addAll(list)
                        it.notifyDataSetChanged()
                    }
                }
                activity.isLoadMore = noMore
                activity.getBinding().listRefreshLayout.setRefreshing(false)
                activity.isRequesting = false
            }

            2 -> {
                val list = obj as ArrayList<Nothing>
                activity.loadMoreWrapper.setLoadMoreEnabled(noMore)
                if (activity.isLoadMore) {
                    activity.imageAdapter?.let {
                        it.items.addAll(list)
                        it.notifyDataSetChanged()
                    }
                } else {
                    if (list.isEmpty()) {
                        activity.loadMoreWrapper.setLoadMoreEnabled(false)
                    }
                    activity.imageAdapter?.let {
                        val items = it.items
                        items.clear()
                        items.addAll(list)
                        it.notifyDataSetChanged()
                    }
                }
                activity.isLoadMore = noMore
                activity.getBinding().listRefreshLayout.setRefreshing(false)
                activity.isRequesting = false
            }

            3 -> {
                val list = obj as ArrayList<Nothing>
                activity.loadMoreWrapper.setLoadMoreEnabled(noMore)
                if (activity.isLoadMore) {
                    activity.grammarAdapter?.let {
                        it.items.addAll(list)
                        it.notifyDataSetChanged()
                    }
                } else {
                    if (list.isEmpty()) {
                        activity.loadMoreWrapper.setLoadMoreEnabled(false)
                    }
                    activity.grammarAdapter?.let {
                        val items = it.items
                        items.clear()
                        items.addAll(list)
                        it.notifyDataSetChanged()
                    }
                }
                activity.isLoadMore = noMore
                activity.getBinding().listRefreshLayout.setRefreshing(false)
                activity.isRequesting = false
            }

            else -> {
                val list = obj as ArrayList<Nothing>
                activity.loadMoreWrapper.setLoadMoreEnabled(noMore)
                if (activity.isLoadMore) {
                    activity.defaultAdapter?.let {
                        it.items.addAll(list)
                        it.notifyDataSetChanged()
                    }
                } else {
                    if (list.isEmpty()) {
                        activity.loadMoreWrapper.setLoadMoreEnabled(false)
                    }
                    activity.defaultAdapter?.let {
                        val items = it.items
                        items.clear()
                        items.addAll(list)
                        it.notifyDataSetChanged()
                    }
                }
                activity.isLoadMore = noMore
                activity.getBinding().listRefreshLayout.setRefreshing(false)
                activity.isRequesting = false
            }
        }
    }
}
