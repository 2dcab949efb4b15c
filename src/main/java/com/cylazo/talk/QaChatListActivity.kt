package com.cylazo.talk

import android.os.Bundle
import app.binding2.QaChatListBinding
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.talk.adapter.QaChatListAdapter
import widget.LoadMoreWrapper

/** The user's Q&A chat sessions, paged (QaChatListRefreshListener; ApiCallbackAdapter shows a page). */
class QaChatListActivity : CylaZoBaseActivity() {

    val binding: QaChatListBinding by lazy { QaChatListBinding.inflate(layoutInflater) }

    lateinit var adapter: QaChatListAdapter
    lateinit var loadMoreWrapper: LoadMoreWrapper
    var page = 1
    var hasMore = false
    var isLoadMore = false
    var isLoading = false

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        binding.back.setOnClickListener { finish() }
        val refresh = QaChatListRefreshListener(this)
        binding.qaChatListRefreshLayout.setOnRefreshListener { refresh.run() }
    }

    fun loadData() {
        isLoading = true
        isLoadMore = page > 1
    }
}
