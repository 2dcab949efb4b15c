package com.cylazo.talk.view

import widget.RefreshLayout
import widget.Callback2

/** The answer list's load-more: the next page, unless one is already being requested. */
class QAnswerLoadMoreListener(private val item: QAnswerListView) : Callback2 {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (item.loading) return
        item.setLoading(true)
        item.page++
        item.fetchAnswers()
    }
}
